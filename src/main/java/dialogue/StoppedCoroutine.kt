/*
 * Stopping the dialogue only stops text-to-speech on the view model.
 */
package dialogue

import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel

internal fun DialogueViewModel.onStopped() {
    stopTextToSpeech()
}
