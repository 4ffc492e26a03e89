/*
 * On a recognition error, the reducer resets the voice-recognition task and sets isVoiceError. The
 * handler then reports the error code, dialog identifiers and current phrase to dialogueAnalytics.
 */
package dialogue

import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import dialogue2.DialogueItem
import dialogue2.reset
import orbit.syntax.reduce

fun interface RecognizeErrorLambda {
    suspend operator fun DialogueLambdaContext.invoke()
}

inline fun DialogueViewModel.RecognizeErrorLambda(crossinline errorCode: () -> Int) =
    dialogue.RecognizeErrorLambda {
        reduce(RecognizeErrorReducer)

        // A missing dialog is reported as -1 for its order number and id, and as null for its
        // location code.
        dialogueAnalytics.onPhraseSelected(
            state.dialog?.orderNumber ?: -1,
            state.dialog?.dialogId ?: -1,
            getCurrentPhraseId(state),
            errorCode(),
            state.dialog?.location?.code
        )
    }

@PublishedApi
internal val RecognizeErrorReducer = Reducer<DialogueViewState> {
    when (val task = this.state.currentTask) {
        is DialogueItem.RecognizeVoice -> this.state.copy(
            currentTask = task.reset().copy(isVoiceError = true)
        )
        else -> state
    }
}
