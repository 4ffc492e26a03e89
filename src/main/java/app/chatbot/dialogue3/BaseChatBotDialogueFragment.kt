package app.chatbot.dialogue3

import app.hilt.BaseFragment

/**
 * Base of the chat with the bot: its view model comes from the app's view-model factory.
 */
abstract class BaseChatBotDialogueFragment : BaseFragment()
