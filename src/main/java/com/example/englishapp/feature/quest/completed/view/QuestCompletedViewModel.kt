package com.example.englishapp.feature.quest.completed.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.audio2.SpeechPlayer
import dispatchers.DispatcherProvider
import formatting.AmountFormatter
import app.mvi.StoreOwner
import mvisyntax.collectLatestIn
import navigation.ResultBus
import app.quest.analytics.QuestAnalytics
import app.quest.completed.QuestCompletedArg
import quest.completed.compose.QuestCompletedEvents
import quest.completed.compose.QuestCompletedViewState
import quest.completed.compose.RewardLoader
import quest.business.GetQuestsUseCase
import storefactory.viewModelStateFactory

/**
 * View model for the completed quest view.
 */
class QuestCompletedViewModel(
    coroutineDispatcherProvider: DispatcherProvider,
    private val savedStateHandle: SavedStateHandle,
    private val navigator: ResultBus,
    private val amountFormatter: AmountFormatter,
    private val getQuests: GetQuestsUseCase,
    private val questsAnalyticsInteractor: QuestAnalytics,
    private val questInteractor: SpeechPlayer,
) : ViewModel(), StoreOwner.Of<QuestCompletedViewState, QuestCompletedEvents> {

    /**
     * Read on first access, not at construction, so a saved state without "arg_quest_completed"
     * throws IllegalArgumentException only when this is first used.
     */
    val questCompletedArgs by lazy {
        requireNotNull(savedStateHandle.get<QuestCompletedArg>("arg_quest_completed"))
    }

    /**
     * Starts from a default QuestCompletedViewState. The block has its own receiver, so the
     * qualified this is needed to hand RewardLoader the view model itself.
     */
    override val stateStore = viewModelStateFactory(
        initialViewState = QuestCompletedViewState(),
        dispatcherProvider = coroutineDispatcherProvider,
    ) {
        collectLatestIn(RewardLoader(this@QuestCompletedViewModel))
    }
}
