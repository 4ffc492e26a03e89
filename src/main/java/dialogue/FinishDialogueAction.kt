/*
 * Ends a dialogue by switching the state to screen 4, reporting the phrase attempt to analytics
 * with a final true flag, stopping text-to-speech, and then launching StartEndDialogueCoroutine
 * with the optional captcha through the view model.
 */
package dialogue

import app.dialogue.finish.StartEndDialogueCoroutine
import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import com.example.englishapp.feature.security.data.response.CaptchaModel
import orbit.syntax.StoreScope
import orbit.syntax.collectLatestIn
import orbit.syntax.reduce

internal class FinishDialogueAction(
    private val viewModel: DialogueViewModel,
    private val captcha: CaptchaModel?,
) {

    suspend fun execute(scope: StoreScope<DialogueViewState, DialogueEvent>) {
        scope.reduce {
            state.copy(
                screen = 4,
            )
        }
        viewModel.dialogueAnalytics.apply {
            // A missing dialog gives -1 for the order number and id and null for the location
            // code; the current hearts value is passed for two arguments.
            onPhraseAttempted(
                scope.state.dialog?.orderNumber ?: -1,
                scope.state.dialog?.dialogId ?: -1,
                viewModel.taskRepository.getSessionId(),
                scope.state.hearts,
                scope.state.hearts,
                scope.state.dialog?.location?.code,
                true
            )
        }
        viewModel.stopTextToSpeech()
        viewModel.collectLatestIn { StartEndDialogueCoroutine(viewModel, captcha)(this) }
    }
}
