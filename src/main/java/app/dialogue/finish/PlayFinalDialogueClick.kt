/*
 * Reports the finished dialogue to analytics on the first play click only, then sets a flag so
 * that later clicks send nothing.
 */
package app.dialogue.finish

import dialogue.DialogueEvent
import dialogue.DialogueViewState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun SimpleSyntax<DialogueViewState, DialogueEvent>.playFinalDialogueClick(viewModel: DialogueFinishViewModel) {

    if (!state.hasFinishPlayerEverPlayed) {
        // A missing dialog gives -1 for the order and the id, and hearts is passed for both heart
        // arguments.
        viewModel.dialogueAnalytics.onPhraseRecorded(
            state.dialog?.orderNumber ?: -1,
            state.dialog?.dialogId ?: -1,
            viewModel.taskRepository.getSessionId(),
            state.hearts,
            state.hearts,
            state.dialog?.location?.code
        )

        reduce {
            state.copy(
                hasFinishPlayerEverPlayed = true,
            )
        }
    }
}
