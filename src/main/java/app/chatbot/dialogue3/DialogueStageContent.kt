/*
 * Chooses the dialogue screen for the current phase and passes the same view model to each of the
 * three screens.
 */
package app.chatbot.dialogue3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.chatbot.dialogue2.ChatBotDialogueStartScreen
import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel

@Composable
internal fun DialogueStageContent(
    stateHolder: State<ChatBotDialogueViewState>,
    viewModel: ChatBotDialogueViewModel
) {
    // Reading value here subscribes this composable to the state, so it recomposes and swaps
    // screens whenever the screen phase changes.
    when (stateHolder.value.screen) {
        DialoguePhase.Start -> ChatBotDialogueStartScreen(viewModel)
        DialoguePhase.Conversation -> DialogueScreen(viewModel)
        DialoguePhase.Finish -> ChatBotDialogueFinishScreen(viewModel)
    }
}
