/*
 * Resets the dialogue to its start. It launches a separate intent to stop speech and sets the
 * Start phase with transient state cleared. It then launches another intent that initialises the
 * dialogue again.
 */
package app.chatbot.dialogue3

import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

internal class CloseConversationCoroutine(
    private val viewModel: ChatBotDialogueViewModel,
) : suspend (SimpleSyntax<ChatBotDialogueViewState, DialogueEffect>) -> Unit {
    override suspend fun invoke(scope: SimpleSyntax<ChatBotDialogueViewState, DialogueEffect>) {
        // The intent is launched, not awaited, so this body carries on while speech is stopping.
        viewModel.intent(transformer = ClearConversationCoroutine(viewModel))
        scope.reduce {
            state.copy(
                screen = DialoguePhase.Start,
            ).resetTransientState()
        }
        viewModel.intent { initDialogue(viewModel) }
    }
}
