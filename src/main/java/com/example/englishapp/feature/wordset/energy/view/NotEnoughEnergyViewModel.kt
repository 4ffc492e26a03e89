package com.example.englishapp.feature.wordset.energy.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dispatchers.DispatcherProvider
import app.market.convert.CharacterFormatter
import app.mvi.StoreOwner
import app.notenoughenergy.NotEnoughEnergyInitializer
import app.notenoughenergy.NotEnoughEnergyState
import app.paywall.PaywallFlowSource
import profile.ProfileInteractor
import app.result.ResultBus
import app.store.dispatchedViewModelState
import kotlinx.coroutines.Job
import profile.energy.EnergyTimer

/**
 * ViewModel responsible for the Not Enough Energy screen.
 */

class NotEnoughEnergyViewModel(
    savedStateHandle: SavedStateHandle,
    private val dispatcherProvider: DispatcherProvider,
    private val reporter: ResultBus,
    private val cacheProfile: ProfileInteractor,
    private val profileEnergyTimer: EnergyTimer,
    private val characterFormatter: CharacterFormatter,
    private val getPurchaseScreen: PaywallFlowSource,
) : ViewModel(), StoreOwner<NotEnoughEnergyState, Any> {

    /**
     * Starts as null. The property is private, so only code in this class can assign, replace or
     * cancel it. The store below starts with both state fields null and passes this ViewModel to
     * NotEnoughEnergyInitializer on creation.
     */
    private var job: Job? = null
    /**
     * Primary UI state store of the screen.
     * <p>
     * State persists through SavedStateHandle and runs on the given DispatcherProvider.
     */
    override val store = dispatchedViewModelState<NotEnoughEnergyState, Any>(
        initialState = NotEnoughEnergyState(null, null),
        savedStateHandle = savedStateHandle,
        dispatchers = dispatcherProvider,
        onCreate = NotEnoughEnergyInitializer(this),
    )

}
