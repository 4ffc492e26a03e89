/*
 * Reducer that stores a translation text and its position on a bot message, the opposite of
 * ClearSelectionReducer, which clears both.
 */
package app.chatbot.dialogue3

import app.chatbot.ChatMessage

internal class MessageTextReducer(
    private val text: String,
    private val position: Int
) : (ChatMessage.BotMessage) -> ChatMessage.BotMessage {
    override fun invoke(it: ChatMessage.BotMessage): ChatMessage.BotMessage {
        return it.copy(
            wordTranslate = text,
            wordTranslateIndex = position
        )
    }
}
