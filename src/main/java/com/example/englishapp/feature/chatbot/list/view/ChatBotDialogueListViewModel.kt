package com.example.englishapp.feature.chatbot.list.view

import analytics.ChatAnalytics
import androidx.lifecycle.ViewModel
import chatbotlist.ChatBotListConverter
import chatbot.dialoguelist.ChatBotListEvent
import dialoguelist.ChatBotListState
import dialoguelist.ReloadDialogueList
import dispatchers.DispatcherProvider
import navigation.ResultBus
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import app.paywall.PaywallFlowSource
import chatbot.training.usecase.GetChatBotDialogueList
import viewmodel.viewModelStore

internal class ChatBotDialogueListViewModel(
    dispatcherProvider: DispatcherProvider,
    private val navigator: ResultBus,
    private val getChatBotDialogueList: GetChatBotDialogueList,
    private val chatBotListConverter: ChatBotListConverter,
    private val chatBotAnalyticsInteractor: ChatAnalytics,
    private val getPurchaseScreen: PaywallFlowSource
) : ViewModel(),
    ContainerHost<ChatBotListState, ChatBotListEvent> {

    /**
     * The list starts from ChatBotListState(0). The trailing block queues ReloadDialogueList with
     * this view model, so loading begins when the container is built rather than waiting for a
     * user action.
     */
    override val container = viewModelStore(ChatBotListState(0), dispatcherProvider) {
        intent(
            ReloadDialogueList(this@ChatBotDialogueListViewModel, null)
        )
    }
}
