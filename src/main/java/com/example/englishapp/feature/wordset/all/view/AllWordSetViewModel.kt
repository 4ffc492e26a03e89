/*
 * Exposes a store that starts from a default CompletedArg and is created through createStore with
 * the saved state handle, with no ready handler passed.
 */
package com.example.englishapp.feature.wordset.all.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.completion.CompletedArg
import app.mvi.MviStore
import app.mvi.StoreOwner
import storage.StoreFactory
import navigation.ResultBus

class AllWordSetViewModel(
    savedStateHandle: SavedStateHandle,
    val wordsetRepository: ResultBus,
) : ViewModel(), StoreOwner<CompletedArg, Any> {

    override val store: MviStore<CompletedArg, Any> = StoreFactory.createStore(
        owner = this,
        initialState = CompletedArg(),
        savedStateHandle = savedStateHandle,
    )
}
