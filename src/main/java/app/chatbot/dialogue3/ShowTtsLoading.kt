/*
 * Sets the player-loading flag on every message whose key equals the given string and leaves all
 * other messages unchanged.
 */
package app.chatbot.dialogue3

import app.chatbot.ChatMessage.BotMessage
import app.chatbot.ChatMessage.UserMessage
import app.chatbot.chatMessageKey
import orbit.syntax.StoreScope
import orbit.syntax.reduce

suspend fun StoreScope<ChatBotDialogueViewState, DialogueEffect>.showTtsLoading(
    message: String,
    isLoading: Boolean
) {
    reduce {
        state.copy(
            messages = state.messages.map {
                if (it.chatMessageKey() == message) {
                    // This when must cover both BotMessage and UserMessage because each copy call
                    // is type-specific, so a new ChatMessage subtype would need its own branch.
                    when (it) {
                        is BotMessage -> it.copy(isPlayerLoading = isLoading)
                        is UserMessage -> it.copy(isPlayerLoading = isLoading)
                    }
                } else {
                    it
                }
            }
        )
    }
}
