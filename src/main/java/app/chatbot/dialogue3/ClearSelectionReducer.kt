/*
 * Reducer that removes a bot message's word translation and sets its index to -1.
 */
package app.chatbot.dialogue3

import app.chatbot.ChatMessage

internal object ClearSelectionReducer :
    (ChatMessage.BotMessage) -> ChatMessage.BotMessage {
    override fun invoke(it: ChatMessage.BotMessage): ChatMessage.BotMessage {
        return it.copy(wordTranslate = null, wordTranslateIndex = -1)
    }
}
