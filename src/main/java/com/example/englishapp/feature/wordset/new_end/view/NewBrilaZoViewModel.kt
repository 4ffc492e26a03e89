package com.example.englishapp.feature.wordset.new_end.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dispatchers.DispatcherProvider
import app.brilazo.ui.ViewModelActionHandler
import app.error.ErrorParser
import app.event.MainEventBus
import app.audio2.SpeechPlayer
import app.bus.ResultBus
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.quest.result.BrilaZoResultMapper
import app.session2.WordSessionState
import app.text.ViewModelStateFactory
import app.training.state.NewBrilaZoState
import app.training.state.RewardDialogState
import app.training.ui.CupsProgressItem
import holder2.Holder
import profile2.ProfileUseCase
import quest.business.GetQuestsUseCase
import quest.business.QuestsAccessibility
import welnorex.WordApiHolderD
import cydelix.CydeLixAnalytics

class NewBrilaZoViewModel(
        savedStateHandle : SavedStateHandle,
    dispatcherProvider: DispatcherProvider,
    val repository : BrilaZoResultMapper,
    val sessionManager : ProfileUseCase,
    val rewardRepository : WordApiHolderD,
    val storage : Holder,
    val progressTracker : CydeLixAnalytics,
    val errorParser : ErrorParser,
    val mainEventBus:  MainEventBus,
    val resources  : SpeechPlayer,
    val preferences: ResultBus,
    val getQuests : GetQuestsUseCase,
    val questsAccessibility: QuestsAccessibility,
): ViewModel(),
    StoreOwner<NewBrilaZoState, RewardDialogState> {

    /**
     * This must be declared before store. Property initializers run in order, and building store
     * reads state, so a later lazy delegate would not exist yet.
     */
    val state  by  lazy { WordSessionState.argsFrom(savedStateHandle) }

    override val store: MviStore<NewBrilaZoState, RewardDialogState> =
        ViewModelStateFactory.create(
            owner = this,  // Pass the current ViewModel as StoreOwner
            initialState = NewBrilaZoState(
                item = state.cup?.let { CupsProgressItem(it.progress ?: 0, it.count ?: 0) } ?: CupsProgressItem(0,0)
            ),
            args = savedStateHandle,
            dispatcherProvider = dispatcherProvider,  // Pass dispatcher
            handler = ViewModelActionHandler(this)
        )
}
