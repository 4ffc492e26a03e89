/*
 * Builds the next view state, in which one message's isTextTranslateProgress flag takes the value
 * passed in. The translate action supplies that value from the first callback of its result flow.
 */
package app.chatbot.dialogue3

import app.chatbot.ChatMessage
import app.chatbot.updateMessageById
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class TranslationToggleReducer(
    private val message: ChatMessage,
    private val translated: Boolean
) : Function1<SimpleContext<ChatBotDialogueViewState>, ChatBotDialogueViewState> {
    override fun invoke(scope: SimpleContext<ChatBotDialogueViewState>): ChatBotDialogueViewState {
        val state = scope.state

        // Changes only the messages list, matching on message.id and setting the flag through
        // copy(isTextTranslateProgress).
        return state.copy(
            messages = state.messages.updateMessageById(message.id) { it.copy(isTextTranslateProgress = translated) }
        )
    }
}
