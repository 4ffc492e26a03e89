/*
 * Finishes a social-network quest the profile was waiting on. The awaited social type is taken
 * from state, cleared, mapped to a quest name and matched in the fetched quest list. An incomplete
 * match is completed, with loading mirrored into isSentMessage, and then a quest-completed screen
 * opens.
 */
package app.profile

import flows.collectResult
import result.resultFlow
import app.navigation.QuestCompletedScreen
import router.DeferredFactory
import com.example.englishapp.feature.profile.view.ProfileViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import quest.business.toQuest

internal class CheckWaitingQuests(
    private val viewModel: ProfileViewModel,
) {
    suspend operator fun invoke(
        scope: SimpleSyntax<ProfileState, ProfileEvent>,
    ) {
        val awaitedSocialType = scope.state.awaitedSocialType
        // The type is cleared before any early return, so each awaited type is handled at most
        // once.
        scope.reduce {
            state.copy(awaitedSocialType = null)
        }
        if (awaitedSocialType == null) {
            return
        }
        val task = awaitedSocialType.toQuest() ?: return
        // A failed quest fetch ends the check quietly, and the cleared type is not restored.
        val quests = runCatching { viewModel.getQuests(false) }.getOrNull() ?: return
        val quest = quests.firstOrNull { it.name == task } ?: return
        // Only a quest that is not completed yet gets completed and rewarded
        if (quest.complete == false) {
            resultFlow {
                viewModel.completeSocialQuest.completeQuestWithResult(socialNetwork = awaitedSocialType)
            }.collectResult(
                { isLoading: Boolean ->
                    scope.reduce {
                        state.copy(isSentMessage = isLoading)
                    }
                },
            ) { (completedQuest, response) ->
                viewModel.walletStore.navigateTo(
                    DeferredFactory.create(clearContainer = false, creator = QuestCompletedScreen(completedQuest, response?.walletBalance?.lstar ?: 0f, null))
                )
            }
        }
    }
}
