/*
 * Retries after a conversation failure and chooses what to redo from the type of the error stored
 * in state.
 */
package app.chatbot.dialogue3

import app.chatbot.exception.ChatBotCauseException
import app.chatbot.exception.ChatBotContinueException
import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent

internal class RetryConversationAction(
    private val viewModel: ChatBotDialogueViewModel
) : suspend (SimpleSyntax<ChatBotDialogueViewState, DialogueEffect>) -> Unit {
    override suspend fun invoke(scope: SimpleSyntax<ChatBotDialogueViewState, DialogueEffect>) {
        // Only these two error types start any work; any other value, including null, falls
        // through and nothing happens.
        when (val error = scope.state.conversationError) {
            is ChatBotCauseException -> {
                viewModel.intent(StartConversationEffect(viewModel))
            }
            is ChatBotContinueException -> {
                // Resends the user's text kept in the error, in a new intent, so the failed turn
                // is repeated rather than the whole conversation restarted.
                viewModel.intent { sendUserMessage(viewModel, error.userText, true) }
            }
        }
    }
}
