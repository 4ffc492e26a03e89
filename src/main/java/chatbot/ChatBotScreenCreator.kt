package chatbot

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import chatbot.dialoguelist.ChatBotDialogueListFragment
import screens.ScreenCreator

/** The chatbot's first screen, its scenario list, as the story map opens it. */
object ChatBotScreenCreator : ScreenCreator<FragmentFactory, Fragment> {
    override fun create(contextSources: FragmentFactory): Fragment = ChatBotDialogueListFragment()
}
