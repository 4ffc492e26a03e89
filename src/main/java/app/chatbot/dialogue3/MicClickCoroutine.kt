package app.chatbot.dialogue3

import app.chat.MicState
import app.dialogue.player.DialogPlayer
import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import kotlinx.coroutines.withContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

internal class MicClickCoroutine(private val viewModel: ChatBotDialogueViewModel) {
  suspend operator fun SimpleSyntax<DialogueViewState, Any>.invoke() {
    (viewModel.chatBotTraining as DialogPlayer).playRecognitionTap()
    // Order matters: typed text is sent first, then LMS STT is handled, and only then the default
    // recognition path.
    when {
      state.inputState.text.isNotEmpty() -> {
        viewModel.intent { with(OnTextDoneCoroutine(viewModel)) { invoke() } }
      }
      state.isLmsSttEnabled -> {
        when {
          state.inputState.micState != MicState.Idle -> viewModel.intent { with(StopRecordAction(viewModel, null)) { invoke() } }
          else -> {
            // The mic state is reset in an intent queued before recording starts.
            viewModel.intent { with(ResetMicState(viewModel)) { invoke() } }
            viewModel.intent { with(StartRecordJob(viewModel)) { invoke() } }
          }
        }
      }

      state.inputState.micState == MicState.Idle -> {
        viewModel.intent { with(ResetMicState(viewModel)) { invoke() } }
        viewModel.intent { with(StartRecognitionCoroutine(viewModel)) { invoke() } }
      }

      else -> {
        // Stopping playback runs on the main dispatcher before the state returns to Idle.
        withContext(viewModel.dispatchers.main) {
          viewModel.audioPlayer.stop()
        }
        reduce {
          state.copy(inputState = state.inputState.copy(isUserSpeaking = false, micState = MicState.Idle))
        }
      }
    }
  }
}
