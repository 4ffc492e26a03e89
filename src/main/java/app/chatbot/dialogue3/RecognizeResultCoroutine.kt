/*
 * Handles speech recognition output by resetting the audio player on the main dispatcher and
 * setting the mic back to idle. It then passes the first recognized text to the view model as a
 * text change.
 */
package app.chatbot.dialogue3

import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import app.chat.MicState
import kotlinx.coroutines.withContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class RecognizeResultCoroutine(
    private val viewModel: ChatBotDialogueViewModel,
    private val recognizedTexts: List<String>
) {
    suspend operator fun invoke(scope: SimpleSyntax<ChatBotDialogueViewState, DialogueEffect>) {
        withContext(viewModel.dispatcherProvider.main) {
            viewModel.audioPlayer.reset()
        }
        scope.reduce {
            state.copy(
                inputState = state.inputState.copy(
                    micState = MicState.Idle
                )
            )
        }

        // An empty list returns here, but the player reset and the idle mic state have already
        // been applied.
        val text = recognizedTexts.firstOrNull() ?: return
        viewModel.textChange(text)
    }
}
