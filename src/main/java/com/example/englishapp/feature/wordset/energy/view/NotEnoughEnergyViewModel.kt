package com.example.englishapp.feature.wordset.energy.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dispatchers.DispatcherProvider
import app.market.convert.CharacterFormatter
import app.mvi.StoreOwner
import app.notenoughenergy.OnPurchaseClickAction
import app.notenoughenergy.NotEnoughEnergyState
import app.paywall.PaywallFlowSource
import profile.ProfileInteractor
import navigation.ResultBus
import storage.StoreFactory
import kotlinx.coroutines.Job
import profile.energy.EnergyTimer

/**
 * ViewModel responsible for the Not Enough Energy screen.
 */

class NotEnoughEnergyViewModel(
    savedStateHandle: SavedStateHandle,
    val dispatcherProvider: DispatcherProvider,
    val reporter: ResultBus,
    val cacheProfile: ProfileInteractor,
    val profileEnergyTimer: EnergyTimer,
    val characterFormatter: CharacterFormatter,
    val getPurchaseScreen: PaywallFlowSource,
) : ViewModel(), StoreOwner<NotEnoughEnergyState, Any> {

    /**
     * Starts as null; the timer routine replaces or cancels it. The store below starts with both
     * state fields null and passes this ViewModel to OnPurchaseClickAction on creation.
     */
    var job: Job? = null
    /**
     * Primary UI state store of the screen.
     * <p>
     * State persists through SavedStateHandle.
     */
    override val store = StoreFactory.createStore<NotEnoughEnergyViewModel, NotEnoughEnergyState, Any>(
        this,
        initialState = NotEnoughEnergyState(null, null),
        savedStateHandle = savedStateHandle,
        onCreate = OnPurchaseClickAction(this),
    )

}
