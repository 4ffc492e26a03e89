/*
 * Marks the microphone as loading, then starts recognition by launching the audio player with the
 * view model's recognition callback on the main dispatcher.
 */
package app.chatbot.dialogue3

import app.chat.MicState
import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import kotlinx.coroutines.withContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class StartRecognitionCoroutine(
    private val viewModel: ChatBotDialogueViewModel,
) {
    suspend fun run(store: SimpleSyntax<ChatBotDialogueViewState, DialogueEffect>) {
        store.reduce {
            state.copy(
                inputState = state.inputState.copy(
                    micState = MicState.Loading,
                )
            )
        }
        // The reduce runs first, so state already shows Loading when the player is launched.
        withContext(viewModel.dispatcherProvider.main) {
            viewModel.audioPlayer.launch(viewModel.recognitionCallback, null)
        }
    }
}
