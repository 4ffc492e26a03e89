package app.chatbot.dialogue3

import app.chat.MicState
import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Before a new recording: the last one's loudness is no longer followed, and the microphone is idle
 * with no voice error.
 */
internal class ResetMicState(private val viewModel: ChatBotDialogueViewModel) {
    suspend operator fun SimpleSyntax<ChatBotDialogueViewState, DialogueEffect>.invoke() {
        viewModel.job?.cancel()
        reduce {
            state.copy(
                inputState = state.inputState.copy(isUserSpeaking = false, micState = MicState.Idle, voiceError = null)
            )
        }
    }
}
