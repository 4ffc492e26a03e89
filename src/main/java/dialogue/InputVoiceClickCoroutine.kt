/*
 * Toggles voice recognition for the current RecognizeVoice task after playing a tap sound. When
 * the task is neither loading nor listening, it starts recognition in a new collection. Otherwise
 * it resets the dialogue store on the main dispatcher and resets the task in state.
 */
package dialogue

import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import dialogue2.DialogueItem.RecognizeVoice
import dialogue2.reset
import kotlinx.coroutines.withContext
import orbit.syntax.StoreScope
import orbit.syntax.collectLatestIn
import orbit.syntax.reduce
import app.dialogue.player.DialogPlayer

suspend fun StoreScope<DialogueViewState, DialogueEvent>.InputVoiceClickCoroutine(
    viewModel: DialogueViewModel
) {
    val phrase = state.currentTask as? RecognizeVoice ?: return

    (viewModel.textToSpeechHelper as DialogPlayer).playRecognitionTap()

    if (!phrase.isRecognitionLoading && !phrase.isVoiceListening) {
        viewModel.collectLatestIn { startRecognition(phrase, viewModel) }
        return
    }

    // Recognition is already running: stop it and reset the task.
    withContext(viewModel.dispatcherProvider.main) {
        viewModel.dialogueStore.reset()
    }
    reduce {
        // State is read again after the dispatcher switch, and a task that is no longer
        // RecognizeVoice is left unchanged.
        val p = state.currentTask as? RecognizeVoice
        if (p != null) {
            state.copy(currentTask = p.reset())
        } else {
            state
        }
    }
}
