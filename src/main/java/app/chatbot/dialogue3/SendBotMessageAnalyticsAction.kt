/*
 * Reports a new bot message to analytics, together with its position among the bot messages in the
 * current state.
 */
package app.chatbot.dialogue3

import app.chatbot.ChatMessage
import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class SendBotMessageAnalyticsAction(
    private val viewModel: ChatBotDialogueViewModel,
    private val message: ChatMessage
) : suspend (SimpleSyntax<ChatBotDialogueViewState, DialogueEffect>) -> Unit {
    override suspend fun invoke(scope: SimpleSyntax<ChatBotDialogueViewState, DialogueEffect>) {
        // User messages are not tracked.
        if (message !is ChatMessage.BotMessage) {
            return
        }

        val botMessages = scope.state.messages.filterIsInstance<ChatMessage.BotMessage>()
        // The index counts bot messages only. For example, with [bot A, user, bot B], message B
        // gets 1. If the id is not in state, -1 is sent.
        val index = botMessages.indexOfFirst { it.id == message.id }
        val dialogueId = scope.state.getDialogueId()
        val gameId = scope.state.gameId.orEmpty()
        viewModel.chatBotAnalyticsInteractor.trackNewBotMessage(index, gameId, message.text, dialogueId)
    }
}
