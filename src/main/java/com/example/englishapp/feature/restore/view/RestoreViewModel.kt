/*
 * Creates the restore screen's store, seeding RestoreState with the cost from the navigation
 * argument and passing the SavedStateHandle along.
 */
package com.example.englishapp.feature.restore.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.restore.RestoreArg
import app.restore2.RestoreState
import storage.StoreFactory

class RestoreViewModel(
    savedStateHandle: SavedStateHandle,
) : ViewModel(),
    StoreOwner<RestoreState, Any> {

    private val restoreArgsLazy = lazy {
        // Throws IllegalArgumentException if the "arg_restore" entry is missing or null; this
        // happens when the store reads cost during construction.
        requireNotNull(savedStateHandle.get<RestoreArg>("arg_restore"))
    }
    private val restoreArgs: RestoreArg by restoreArgsLazy

    override val store: MviStore<RestoreState, Any> = StoreFactory.createStore(
        owner = this,
        initialState = RestoreState(
            cost = restoreArgs.cost,
        ),
        savedStateHandle,
    )
}
