package app.dialogue.finish

import dialogue.DialogueViewState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun SimpleSyntax<DialogueViewState, *>.playFinalDialogueClick(viewModel: DialogueFinishViewModel) {

    // Analytics fire only on the first play; the flag set below stops repeats.
    if (!state.hasFinishPlayerEverPlayed) {
        // -1 is sent for order and id when no dialog is loaded.
        viewModel.dialogueAnalytics.onPhraseRecorded(
            phraseOrder = state.dialog?.orderNumber ?: -1,
            dialogId = state.dialog?.dialogId ?: -1,
            sessionId = viewModel.taskRepository.getSessionId(),
            mistakesCount = state.hearts,
            heartsInDialogue = state.hearts,
            locationCode = state.dialog?.location?.code
        )

        reduce {
            state.copy(
                hasFinishPlayerEverPlayed = true,
            )
        }
    }
}
