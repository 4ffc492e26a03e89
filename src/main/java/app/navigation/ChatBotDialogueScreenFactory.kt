/*
 * Opens the chat bot dialogue screen. Each create call wraps the chosen list item model in a
 * ChatBotDialogueArgs and hands back a new ChatBotDialogueFragment holding it in its arguments.
 */
package app.navigation

import androidx.core.os.bundleOf
import app.chatbot.dialogue3.ChatBotDialogueFragment
import app.chatbot.args.ChatBotDialogueArgs
import chatbot.dialoguelist.model.ChatBotListItemModel
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import screens.ScreenCreator

class ChatBotDialogueScreenFactory(
    private val state: ChatBotListItemModel,
) : ScreenCreator<FragmentFactory, Fragment> {
    override fun create(contextSources: FragmentFactory): Fragment {
        val arg = ChatBotDialogueArgs(state)
        return ChatBotDialogueFragment().apply {
            // The key must match the one used to read the arguments back, or the fragment finds no
            // arg.
            arguments = bundleOf("arg_chat_bot_dialogue" to arg)
        }
    }
}
