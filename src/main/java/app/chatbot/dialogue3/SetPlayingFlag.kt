/*
 * Copies a bot message with isPlayerLoading set to the given flag and leaves the rest unchanged.
 */
package app.chatbot.dialogue3

import app.chatbot.ChatMessage

class SetPlayingFlag(private val flag: Boolean) : (ChatMessage.BotMessage) -> ChatMessage.BotMessage {
    override operator fun invoke(m: ChatMessage.BotMessage): ChatMessage.BotMessage = m.copy(isPlayerLoading = flag)
}
