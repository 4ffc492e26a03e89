/*
 * Backs the exit confirmation. Both buttons post ExitSideEffect.Dismiss, but only confirming first
 * runs ExitAction.exit() and then calls finishChain on the ResultBus. The store carries no real
 * state, just a ParcelMarker.
 */
package com.example.englishapp.feature.settings.exit.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.exit.ExitAction
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.parcel.ParcelMarker
import effect.ExitSideEffect
import navigation.ResultBus
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import storage.StoreFactory

internal class ExitViewModel(
    savedStateHandle: SavedStateHandle,
    private val exitUseCase: ExitAction,
    private val settingsRepository: ResultBus
) : ViewModel(), StoreOwner<ParcelMarker, ExitSideEffect> {

    override val store: MviStore<ParcelMarker, ExitSideEffect> = StoreFactory.create(this, ParcelMarker(), savedStateHandle)

    /** Signs out and clears the user's data, then leaves the app. */
    fun onExitClicked() = intent {
        // exit() completes before Dismiss is posted, so the dialog closes only after the exit work
        // returns. If exit throws, neither the dismiss nor finishChain runs.
        exitUseCase.exit()
        postSideEffect(ExitSideEffect.Dismiss)
        settingsRepository.finishChain()
    }

    /**
     * Only closes the dialog, without exiting or navigating.
     */
    fun onStayHereClicked() = intent {
        postSideEffect(ExitSideEffect.Dismiss)
    }
}
