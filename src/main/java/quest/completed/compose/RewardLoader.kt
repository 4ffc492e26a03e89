/*
 * Loads the completed quest's reward into the view state, then posts ShownEvent and logs
 * analytics, in that order. The reward comes from the passed args, else the matching quest's
 * price, else zero; a failed quest fetch becomes null instead of throwing.
 */
package quest.completed.compose

import com.example.englishapp.feature.quest.completed.view.QuestCompletedViewModel
import java.math.BigDecimal
import orbit.syntax.StoreScope
import orbit.syntax.postSideEffect
import orbit.syntax.reduce

class RewardLoader(private val viewModel: QuestCompletedViewModel) {

    suspend fun StoreScope<QuestCompletedViewState, QuestCompletedEvents>.invoke() {
        val type = viewModel.questCompletedArgs.type
        val quests = runCatching { viewModel.getQuests(false) }.getOrNull()
        val quest = quests?.find { it.name == type }
        val reward = viewModel.questCompletedArgs.reward
            ?: quest?.price
            ?: BigDecimal.ZERO

        val earning = viewModel.amountFormatter.format(reward, 6)
        // Exactly one completed quest means this is the user's first one.
        val isSingleCompletedQuest = quests?.filter { it.complete == true }?.size == 1
        val balance = viewModel.questCompletedArgs.lstarBalance.toInt()
        // If the fetch failed, the null size check makes isFirstQuest false; end uses the
        // truncated reward, so a 2.5 reward on a balance of 10 gives end 12.
        reduce {
            state.copy(
                earning = earning,
                type = type,
                isFirstQuest = isSingleCompletedQuest,
                start = balance,
                end = balance + reward.toInt()
            )
        }
        postSideEffect(QuestCompletedEvents.ShownEvent)
        viewModel.questsAnalyticsInteractor.logQuestCompleted(type, reward)
    }
}
