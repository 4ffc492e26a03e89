/*
 * View model for the banned screen: it reads its argument from saved state and, when the store
 * signals readiness, runs the BannedOnViewReady intent with itself as context.
 */
package com.example.englishapp.feature.banned.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.banned.BannedOnViewReady
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.state.BannedState
import app.state.Destination
import bannedarg.BannedArg
import logging.Logger
import org.orbitmvi.orbit.syntax.simple.intent
import storage.StoreFactory

class BannedViewModel(
    savedStateHandle: SavedStateHandle,
    internal val analyticsUseCase: Analytics,
    internal val logger: Logger
) : ViewModel(), StoreOwner<BannedState, Destination> {

    /**
     * Lazy, so the argument is read on first use; requireNotNull throws if "arg_banned" is
     * missing.
     */
    internal val bannedArgument by lazy {
        requireNotNull(savedStateHandle.get<BannedArg>("arg_banned"))
    }

    override val store: MviStore<BannedState, Destination> =
        StoreFactory.create(this, BannedState(), savedStateHandle) {
            bannedViewReady()
        }

    private fun bannedViewReady() {
        intent { BannedOnViewReady(this@BannedViewModel) }
    }

}
