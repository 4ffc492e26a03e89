/*
 * Copies a bot message with isMessageProgress set to the given flag, for use with
 * updateMessageById.
 */
package app.chatbot.dialogue3

import app.chatbot.ChatMessage

class SetLoadingFlag(private val flag: Boolean) : (ChatMessage.BotMessage) -> ChatMessage.BotMessage {
    override operator fun invoke(m: ChatMessage.BotMessage): ChatMessage.BotMessage = m.copy(isMessageProgress = flag)
}
