/*
 * Handles a mic tap within an Orbit intent: after playing the tap sound, it picks one action by
 * checking the current state in order. Pending typed text comes first, then the isLmsSttEnabled
 * branch, then the mic state. Follow-up work runs as separate intents, so this call returns before
 * that work finishes.
 */
package app.chatbot.dialogue3

import app.chat.MicState
import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import kotlinx.coroutines.withContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

internal class MicClickCoroutine(private val viewModel: ChatBotDialogueViewModel) {
  suspend operator fun SimpleSyntax<ChatBotDialogueViewState, DialogueEffect>.invoke() {
    viewModel.chatBotTraining.playRecognitionTap()
    when {
      state.inputState.text.isNotEmpty() -> {
        viewModel.intent(transformer = OnTextDoneCoroutine(viewModel))
      }
      state.isLmsSttEnabled -> {
        when {
          state.inputState.micState != MicState.Idle -> viewModel.intent { StopRecordAction(viewModel, null)(this) }
          else -> {
            // Reset and recording start are launched as two separate intents, with reset launched
            // first.
            viewModel.intent { with(ResetMicState(viewModel)) { invoke() } }
            viewModel.intent { startRecordJob(viewModel) }
          }
        }
      }

      state.inputState.micState == MicState.Idle -> {
        viewModel.intent { with(ResetMicState(viewModel)) { invoke() } }
        viewModel.intent { StartRecognitionCoroutine(viewModel).run(this) }
      }

      else -> {
        // The player reset runs on the main dispatcher before the state goes back to idle.
        withContext(viewModel.dispatcherProvider.main) {
          viewModel.audioPlayer.reset()
        }
        reduce {
          state.copy(inputState = state.inputState.copy(isUserSpeaking = false, micState = MicState.Idle))
        }
      }
    }
  }
}
