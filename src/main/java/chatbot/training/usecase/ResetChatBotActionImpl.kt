/*
 * Calls ChatBotRepository.cleanUp directly on the caller's thread, with no dispatcher switch.
 */
package chatbot.training.usecase

import app.chatbot3.ChatBotRepository

class ResetChatBotActionImpl(private val chatBotRepository: ChatBotRepository) : ResetChatBotAction {
    override fun invoke() {
        chatBotRepository.cleanUp()
    }
}
