/*
 * Copies a bot message with its text replaced by the given string.
 */
package app.chatbot.dialogue3

import app.chatbot.ChatMessage

class SetTextContent(private val text: String) : (ChatMessage.BotMessage) -> ChatMessage.BotMessage {
    override operator fun invoke(m: ChatMessage.BotMessage): ChatMessage.BotMessage = m.copy(text = text)
}
