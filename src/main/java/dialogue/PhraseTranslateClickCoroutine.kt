/*
 * Handles a translate tap on a RecognizeVoice task by reporting the answer check to analytics,
 * then marking the translation visible in state.
 */
package dialogue

import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import dialogue2.DialogueItem.RecognizeVoice
import orbit.syntax.StoreScope
import orbit.syntax.reduce

suspend fun StoreScope<DialogueViewState, DialogueEvent>.PhraseTranslateClickCoroutine(
    viewModel: DialogueViewModel
) {
    val task = state.currentTask as? RecognizeVoice ?: return

    // Missing numbers fall back to -1 and a missing target text falls back to an empty string,
    // while the last argument tags the answer as coming from the user.
    viewModel.dialogueAnalytics.onAnswerChecked(
        state.dialog?.orderNumber ?: -1,
        state.dialog?.dialogId ?: -1,
        task.phrase.original.orderNumber ?: -1,
        (task.listenCount),
        state.dialog?.location?.code,
        task.phrase.translations?.targetText ?: "",
        "user",
    )
    reduce {
        val prevState = state.currentTask as? RecognizeVoice ?: return@reduce state

        state.copy(
            currentTask = prevState.copy(
                isTranslateVisible = true,
            )
        )
    }
}
