/*
 * Builds the next view state with one message's text, found by id, replaced by its translation;
 * every other message and state field stays as it was.
 */
package app.chatbot.dialogue3

import app.chatbot.ChatMessage
import app.chatbot.updateMessageById
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class TranslatedTextReducer(
    private val message: ChatMessage,
    private val translatedText: String
) : Function1<SimpleContext<ChatBotDialogueViewState>, ChatBotDialogueViewState> {
    override fun invoke(scope: SimpleContext<ChatBotDialogueViewState>): ChatBotDialogueViewState {
        val state = scope.state

        return state.copy(
            messages = state.messages.updateMessageById(message.id) {
                SetTextContent(translatedText)(it)
            }
        )
    }
}
