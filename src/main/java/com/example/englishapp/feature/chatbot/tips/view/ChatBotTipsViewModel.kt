/*
 * Builds the chatbot tips screen state from navigation arguments and closes the screen on request.
 * The container reads ChatBotTipsArgs from saved state, counts good messages, converts the
 * mistakes into display items, then queues viewReady once the container is built.
 */
package com.example.englishapp.feature.chatbot.tips.view

import analytics.ChatAnalytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import chatbottips.ChatBotTipConverter
import dispatchers.DispatcherProvider
import navigation.ResultBus
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import chatbottipsargs.ChatBotTipsArgs
import chatbot.tips.compose.ChatBotTipsViewState
import chatbot.tips.compose.viewReady
import storage.StoreFactory

internal class ChatBotTipsViewModel(
    savedStateHandle: SavedStateHandle,
    dispatcherProvider: DispatcherProvider,
    private val navigator: ResultBus,
    chatBotTipConverter: ChatBotTipConverter,
    internal val chatBotAnalyticsInteractor: ChatAnalytics
) : ViewModel(),
    ContainerHost<ChatBotTipsViewState, Any> {

    override val container = run {
        // checkNotNull throws IllegalStateException when the arg_chat_bot_tips entry is missing,
        // so the view model cannot be built without it.
        val args: ChatBotTipsArgs = checkNotNull(savedStateHandle["arg_chat_bot_tips"])
        val mistakes = args.mistakes
        val mistakesCount = mistakes.size
        val totalCount = args.totalCount
        // For example, totalCount 10 with 3 mistakes gives 7 good messages.
        val goodMessagesCount = totalCount - mistakesCount
        val converterItems = chatBotTipConverter.convert(mistakes)
        StoreFactory.create(
            this@ChatBotTipsViewModel,
            ChatBotTipsViewState(goodMessagesCount, converterItems),
        ) {
            intent { viewReady(this@ChatBotTipsViewModel) }
        }
    }

    fun exit() = navigator.exit()
}
