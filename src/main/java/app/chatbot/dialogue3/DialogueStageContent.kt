package app.chatbot.dialogue3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel

/**
 * Reads stateHolder.value during composition, so a phase change recomposes and swaps the screen.
 * The when is exhaustive over DialoguePhase.
 */
internal class DialogueStageContent(
    private val stateHolder: State<ChatBotDialogueViewState>,
    private val viewModel: ChatBotDialogueViewModel
) : Function0<Unit> {
    @Composable
    override fun invoke() {
        when (stateHolder.value.screen) {
            DialoguePhase.Start -> ChatBotDialogueStartScreen(viewModel)
            DialoguePhase.Conversation -> DialogueScreen(viewModel)
            DialoguePhase.Finish -> ChatBotDialogueFinishScreen(viewModel)
        }
    }
}
