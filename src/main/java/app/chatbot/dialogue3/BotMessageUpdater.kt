/*
 * Copies a bot message, taking the dialogue result's text (blank when null) and its audio URI.
 */
package app.chatbot.dialogue3

import app.chatbot.ChatMessage
import dialogue.DialogueResult

internal class BotMessageUpdater(private val botMessageData: DialogueResult) : (ChatMessage.BotMessage) -> ChatMessage.BotMessage {
  override fun invoke(botMessage: ChatMessage.BotMessage) = botMessage.copy(
    text = botMessageData.text ?: "",
    audioUri = botMessageData.audioUri,
  )
}
