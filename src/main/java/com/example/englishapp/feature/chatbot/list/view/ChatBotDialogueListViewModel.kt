/*
 * Holds the chatbot dialogue list screen's state and routes user actions to handlers. Dialogue
 * clicks and closing the limit each run as an Orbit intent that hands this view model to a
 * coroutine class, which can reach the navigator, list loader and converter through the internal
 * fields. The paywall button and exit call the navigator directly and leave the state alone.
 */
package com.example.englishapp.feature.chatbot.list.view

import analytics.ChatAnalytics
import androidx.lifecycle.ViewModel
import app.purchase.PopupSource
import chatbotlist.ChatBotListConverter
import chatbot.dialoguelist.ChatBotListEvent
import chatbot.dialoguelist.ChatBotListState
import chatbot.dialoguelist.CloseLimitClickCoroutine
import chatbot.dialoguelist.DialogueClickCoroutine
import chatbot.dialoguelist.GetListCoroutine
import chatbot.dialoguelist.model.ChatBotListItemModel
import dispatchers.DispatcherProvider
import navigation.ResultBus
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import app.paywall.PaywallFlowSource
import chatbot.training.usecase.GetChatBotDialogueList
import storage.StoreFactory

internal class ChatBotDialogueListViewModel(
    dispatcherProvider: DispatcherProvider,
    internal val navigator: ResultBus,
    internal val getChatBotDialogueList: GetChatBotDialogueList,
    internal val chatBotListConverter: ChatBotListConverter,
    private val chatBotAnalyticsInteractor: ChatAnalytics,
    private val getPurchaseScreen: PaywallFlowSource
) : ViewModel(),
    ContainerHost<ChatBotListState, ChatBotListEvent> {

    /**
     * The list starts from ChatBotListState(). The trailing block queues GetListCoroutine with
     * this view model, so loading begins when the container is built rather than waiting for a
     * user action.
     */
    override val container = StoreFactory.create(this, ChatBotListState()) {
        intent { GetListCoroutine(this@ChatBotDialogueListViewModel, this) }
    }

    /**
     * The clicked item is passed along unchanged, and DialogueClickCoroutine handles what the
     * click does.
     */
    fun onDialogueClick(item: ChatBotListItemModel) = intent { DialogueClickCoroutine(this@ChatBotDialogueListViewModel, item) }

    /**
     * Opens the purchase flow built with PopupSource.Chatbot as its source. No intent runs here,
     * so the list state does not change.
     */
    fun onGetFullAccessClick() = navigator.navigateTo(getPurchaseScreen.createFlow(PopupSource.Chatbot))

    fun onCloseLimitClick() = intent { CloseLimitClickCoroutine(this@ChatBotDialogueListViewModel) }

    fun exit() = navigator.exit()
}
