/*
 * Opens the chat bot tips screen. Each create call bundles the list of mistakes together with an
 * index into one ChatBotTipsArgs, then returns a new ChatBotTipsFragment carrying that single arg.
 */
package app.navigation

import androidx.core.os.bundleOf
import chatbot.tips.compose.ChatBotTipsFragment
import chatbottipsargs.ChatBotTipsArgs
import com.example.englishapp.feature.chatbot.data.model.response.training.ChatBotMistakeModel
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import screens.ScreenCreator

class ChatBotTipsScreenFactory(
    private val mistakes: List<ChatBotMistakeModel>,
    private val index: Int,
) : ScreenCreator<FragmentFactory, Fragment> {
    override fun create(contextSources: FragmentFactory): Fragment {
        val arg = ChatBotTipsArgs(mistakes, index)
        return ChatBotTipsFragment().apply {
            // The list and the index travel as one object under one key, so they are never read
            // apart.
            arguments = bundleOf("arg_chat_bot_tips" to arg)
        }
    }
}
