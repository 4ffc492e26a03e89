package com.example.englishapp.feature.banned.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.banned.BannedOnViewReady
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.mvi.syntax.intent
import app.mvi.viewmodel.viewModelStore
import app.state.BannedState
import app.state.Destination
import bannedarg.BannedArg
import diagnostics.Logger

class BannedViewModel(
    savedStateHandle: SavedStateHandle,
    private val analyticsUseCase: Analytics,
    private val logger: Logger
) : ViewModel(), StoreOwner<BannedState, Destination> {

    /**
     * The lookup is lazy, so a missing argument throws IllegalArgumentException on first access
     * rather than during construction.
     */
    private val bannedArgument by lazy {
        requireNotNull(savedStateHandle.get<BannedArg>("arg_banned"))
    }

    /**
     * The store starts from a default BannedState and gets savedStateHandle. The block sends the
     * view-ready intent.
     */
    override val store: MviStore<BannedState, Destination> =
        viewModelStore(BannedState(), savedStateHandle) {
            bannedViewReady()
        }

    private fun bannedViewReady() {
        intent(BannedOnViewReady(this, null))
    }

}
