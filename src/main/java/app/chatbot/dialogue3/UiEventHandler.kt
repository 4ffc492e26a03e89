package app.chatbot.dialogue3

import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import org.orbitmvi.orbit.syntax.simple.intent

/**
 * The recorder's listener: once recording has started the microphone shows it and its loudness is
 * followed; a recording error stops the recording as a voice error.
 */
class UiEventHandler(private val viewModel: ChatBotDialogueViewModel) : VoiceRecorder.Listener {
    override fun onStarted() {
        viewModel.intent { StartRecordingCoroutine(viewModel).run(this) }
    }

    override fun onError(what: Int, extra: Int) {
        viewModel.intent(MediaRecordingErrorAction(viewModel, what, extra))
    }
}
