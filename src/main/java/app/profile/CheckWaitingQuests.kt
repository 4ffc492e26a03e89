package app.profile

import flows.collectResult
import result.resultFlow
import app.navigation.ScreenActions
import com.example.englishapp.feature.profile.view.ProfileViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import quest.business.SocialQuestMapper

internal class CheckWaitingQuests(
    private val viewModel: ProfileViewModel,
) {
    suspend operator fun invoke(
        scope: SimpleSyntax<ProfileState, ProfileEvent>,
    ) {
        val awaitedSocialType = scope.state.awaitedSocialType
        // The awaited type is cleared before any lookup, so each return below still consumes it
        // and the quest is checked at most once.
        scope.reduce {
            state.copy(awaitedSocialType = null)
        }
        if (awaitedSocialType == null) {
            return
        }
        val task = SocialQuestMapper.toQuest(awaitedSocialType) ?: return
        // A failed quest fetch ends the check quietly.
        val quests = runCatching { viewModel.quests.getQuests(false) }.getOrNull() ?: return
        val quest = quests.firstOrNull { it.name == task } ?: return
        // Only a quest that is not completed yet gets completed and rewarded
        if (quest.complete == false) {
            // While the request runs, isSentMessage mirrors its loading flag.
            resultFlow {
                viewModel.completeSocialQuest.completeQuestWithResult(type = awaitedSocialType)
            }.collectResult(
                { isLoading: Boolean ->
                    scope.reduce {
                        state.copy(isSentMessage = isLoading)
                    }
                },
            ) { (completedQuest, response) ->
                viewModel.walletStore.post(
                    ScreenActions.questRewardScreen(completedQuest, response.walletBalance?.balance ?: 0f)
                )
            }
        }
    }
}
