/*
 * Reads the dialogue arguments from saved state under a fixed key and throws IllegalStateException
 * if they are missing.
 */
package app.chatbot.dialogue3

import androidx.lifecycle.SavedStateHandle
import app.chatbot.args.ChatBotDialogueArgs

class DialogueArgsLoader(private val savedState: SavedStateHandle) : () -> ChatBotDialogueArgs {
    override fun invoke(): ChatBotDialogueArgs {
        return checkNotNull(savedState.get<ChatBotDialogueArgs>("arg_chat_bot_dialogue"))
    }
}
