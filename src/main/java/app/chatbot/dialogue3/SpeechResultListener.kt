/*
 * Passes speech recognizer callbacks to the view model as submitted text, with null turned into
 * empty text. Interim results are sent as non-final, while final results, saved audio and error
 * strings are sent as final.
 */
package app.chatbot.dialogue3

import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import java.io.File
import org.orbitmvi.orbit.syntax.simple.intent
import speech.SpeechRecognizer

class SpeechResultListener(
    private val vm: ChatBotDialogueViewModel
) : SpeechRecognizer.Listener {

    override fun onInterimResult(result: String?) {
        vm.submitText(result.orEmpty(), isFinal = false)
    }

    override fun onFinalResult(result: String?) {
        vm.submitText(result.orEmpty(), isFinal = true)
    }

    override fun onAudioSaved(file: File?, result: String?) {
        vm.submitText(result.orEmpty(), isFinal = true)
        // Playback runs as its own intent with the saved file, after the text is submitted.
        vm.intent { with(PlayTtsCoroutine(vm, file, result.orEmpty())) { invoke() } }
    }

    override fun onError(res: String?) {
        vm.submitText(res.orEmpty(), isFinal = true)
    }

}
