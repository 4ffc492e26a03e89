/*
 * Marks the current voice-recognition task as loading in the Orbit state, then starts recognition
 * in the dialogue store with the phrase's target translation. The state update comes before the
 * launch call, and the launch runs on the main dispatcher.
 */
package dialogue

import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import dialogue2.DialogueItem
import kotlinx.coroutines.withContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<DialogueViewState, DialogueEvent>.startRecognition(
    task: DialogueItem.RecognizeVoice,
    viewModel: DialogueViewModel
) {
    // A phrase with no translations, or no target text, falls back to an empty string, so launch
    // always receives a non-null text.
    val translation = task.phrase.translations?.targetText ?: ""
    reduce {
        // The state is only changed while the current task is still a voice-recognition task
        val newTask = (state.currentTask as? DialogueItem.RecognizeVoice)
            ?.copy(isRecognitionLoading = true)
        if (newTask != null) state.copy(currentTask = newTask) else state
    }
    // The coroutine suspends until launch returns on the view model's main dispatcher.
    withContext(viewModel.dispatcherProvider.main) {
        viewModel.dialogueStore.launch(viewModel.callbackListener, translation)
    }
}
