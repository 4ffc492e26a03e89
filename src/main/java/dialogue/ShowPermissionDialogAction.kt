/*
 * Records recording as switched off in analytics, resets the current voice-recognition task in
 * state, and then posts a NoOp side effect.
 */
package dialogue

import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import dialogue2.DialogueItem
import dialogue2.reset
import orbit.syntax.StoreScope
import orbit.syntax.postSideEffect
import orbit.syntax.reduce

internal class ShowPermissionDialogAction(
    private val viewModel: DialogueViewModel,
) {

    suspend fun execute(scope: StoreScope<DialogueViewState, DialogueEvent>) {
        viewModel.dialogueAnalytics.onRecordingToggled(false)
        scope.reduce {
            // The as? cast gives null for any other task type, so only a RecognizeVoice task is
            // replaced by its reset() copy and any other state is returned unchanged.
            val task = state.currentTask as? DialogueItem.RecognizeVoice
            if (task != null) {
                state.copy(currentTask = task.reset())
            } else {
                state
            }
        }
        scope.postSideEffect(DialogueEvent.NoOp)
    }
}
