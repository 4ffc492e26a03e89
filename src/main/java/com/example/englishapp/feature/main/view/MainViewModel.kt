/*
 * Owns the activity's MVI store, with MainState as its state and StateBase as its side effects,
 * kept in the saved-state handle.
 */
package com.example.englishapp.feature.main.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.ads2.AdsController
import app.analytics.Analytics
import app.main.viewmodel.viewReadyCoroutine
import app.event.MainEventBus
import app.mvi.MviStore
import app.mvi.StoreOwner
import navigation.ResultBus
import stand.StandRepository
import state.MainState
import state.StateBase
import storage.StoreFactory

/**
 * The activity's view model: app-wide events (update required, bans, close, user problems).
 */
class MainViewModel(
    savedStateHandle: SavedStateHandle,
    val router: ResultBus,
    val mainEventBus: MainEventBus,
    val saveStandUseCase: StandRepository,
    val analytics: Analytics,
    val appodealWrapper: AdsController,
) : ViewModel(), StoreOwner<MainState, StateBase> {

    override val store: MviStore<MainState, StateBase> =
        StoreFactory.create(this, MainState(), savedStateHandle)

    /**
     * Kotlin runs initializers in declaration order, so this runs after the store initializer
     * above and viewReadyCoroutine finds the store already built.
     */
    init {
        viewReadyCoroutine(this)
    }
}
