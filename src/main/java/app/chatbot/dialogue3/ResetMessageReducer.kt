/*
 * Reducer that resets a bot message's word translation index to zero.
 */
package app.chatbot.dialogue3

import app.chatbot.ChatMessage.BotMessage

object ResetMessageReducer : (BotMessage) -> BotMessage {
    override fun invoke(msg: BotMessage) = msg.copy(
        wordTranslateIndex = 0,
    )
}
