package com.example.englishapp.feature.wordset.failure.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.audio2.GrammarPlayer
import app.failure.SelteTraAction
import app.failure.SelteTraState
import app.mvi.StoreOwner
import org.orbitmvi.orbit.syntax.simple.intent
import seltetra.args.SelteTraArg
import storage.StoreFactory
import navigation.ResultBus

/**
 * The store starts from an empty SelteTraState persisted through SavedStateHandle. The
 * arguments property expects a SelteTraPayload saved under "arg_failure_words".
 */
class SelteTraViewModel(
    savedStateHandle: SavedStateHandle,
    val extractWordSet: GrammarPlayer,
    val reporter: ResultBus,
) : ViewModel(), StoreOwner<SelteTraState, SelteTraAction> {

    /**
     * Read lazily, so a missing payload fails only on first access, with IllegalArgumentException
     * from requireNotNull, and not during construction.
     */
    val arguments by lazy {
        requireNotNull(savedStateHandle.get<SelteTraArg>("arg_failure_words"))
    }


    /**
     * Primary UI state store managing the failure words state.
     * <p>
     * Initialization components:
     * - State persistence through SavedStateHandle
     * - Default empty state: SelteTraState()
     */
    override val store =
        StoreFactory.createStore<SelteTraViewModel, SelteTraState, SelteTraAction>(
            owner = this,
            initialState = SelteTraState(),
            savedStateHandle = savedStateHandle,
        ) {
            // Starts an intent once the store is created.
            intent { seltetra.ViewReadyAction(this@SelteTraViewModel).run() }
        }
}
