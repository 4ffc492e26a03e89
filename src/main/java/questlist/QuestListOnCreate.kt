package questlist

import com.example.englishapp.feature.quest.reward.view.QuestListViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * When the store is created: loads the profile and its quests, maps them to rewards and logs the
 * completed ones.
 */
class QuestListOnCreate(private val viewModel: QuestListViewModel) : (QuestListViewState) -> Unit {
    override fun invoke(initial: QuestListViewState) {
        viewModel.intent {
            val profile = viewModel.cacheProfile.observeProfile().filterNotNull().first()
            val quests = viewModel.questListConverter.mapRewards(profile, viewModel.getQuestsUseCase(true))
            val completed = quests.filter { it.isCompleted }
            viewModel.questsAnalyticsInteractor.logProfileQuests(completed.size, completed.sumOf { it.originReward })
            reduce { state.copy(completedCount = completed.size, quests = quests) }
        }
    }
}
