package app.chatbot.dialogue3

import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import java.io.File
import org.orbitmvi.orbit.syntax.simple.intent
import speech.SpeechRecognizer

class SpeechResultListener(
    private val vm: ChatBotDialogueViewModel
) : SpeechRecognizer.Listener {

    override fun onInterimResult(result: String?) {
        vm.sendText(result, isInterim = true)
    }

    override fun onFinalResult(result: String?) {
        vm.sendText(result, isInterim = false)
    }

    override fun onAudioSaved(file: File?, result: String?) {
        // Saved audio also finalizes the text, which is sent before playback of that file starts.
        vm.sendText(result, isInterim = false)
        vm.intent(transformer = vm.playTtsCoroutine(file, result))
    }

    /**
     * Error text is shown like a final result.
     */
    override fun onError(res: String?) {
        vm.sendText(res, isInterim = false)
    }

}
