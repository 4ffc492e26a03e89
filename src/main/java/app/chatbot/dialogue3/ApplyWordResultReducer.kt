/*
 * Reducer that copies a dialogue result's translation and text into a bot message, with null text
 * becoming empty.
 */
package app.chatbot.dialogue3

import dialogue.DialogueResult

import app.chatbot.ChatMessage.BotMessage

class ApplyWordResultReducer(
    private val result: DialogueResult
) : (BotMessage) -> BotMessage {
    override fun invoke(msg: BotMessage) = msg.copy(
        text = result.text ?: "",
        textTranslate = result.translation,
    )
}
