/*
 * Completes a social-network quest when the screen resumes after the user was sent out to
 * subscribe. It reads and clears awaitedSocialType and, only if a type was pending, runs
 * completeQuestWithResult while mirroring loading into isProgress. On success it closes the dialog
 * and opens the completion screen.
 */
package quest.ui

import com.example.englishapp.feature.quest.dialog.view.QuestDialogEvent
import com.example.englishapp.feature.quest.dialog.view.QuestDialogViewModel
import flows.collectRequest
import flows.requestFlow
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun SimpleSyntax<QuestDialogViewState, QuestDialogEvent>.OnResumeLoader(viewModel: QuestDialogViewModel) {
    // Take the social network the user was sent to and clear it from the state
    val type = state.awaitedSocialType
    // Clearing before the request means a later resume reads null and skips, even if this request
    // fails.
    reduce {
        state.copy(awaitedSocialType = null)
    }

    if (type != null) {
        collectRequest(requestFlow {
            viewModel.completeSocialQuest.completeQuestWithResult(type)
        }, doOnLoading = {
            reduce {
                state.copy(isProgress = it)
            }
        }) { (socialType, completeResponse) ->
            viewModel.closeAndOpenCompleteScreen(socialType, completeResponse)
        }
    }
}
