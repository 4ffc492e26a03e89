/*
 * Holds a store whose initial state shows the sample voicing task, with an empty ready handler and
 * no saved state handle passed to the factory.
 */
package com.example.englishapp.feature.words.training

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.parcel2.MarkerParcel
import storage.StoreFactory
import dispatchers.DispatcherProvider

class CydeLixViewModel(
    savedStateHandle: SavedStateHandle,
    dispatcherProvider: DispatcherProvider
): ViewModel(), StoreOwner<CydeLixState, Any> {

    private val stateHolder = lazy {
        // Throws IllegalStateException when the arg_words entry is absent, but only when the lazy
        // value is first read.
        savedStateHandle.get<MarkerParcel>("arg_words") ?: error("Required value was null.")
    }

    override val store: MviStore<CydeLixState, Any> = StoreFactory.create(
        owner = this,
        initialState = CydeLixState(task = CydeLixSamples.sampleVoicing),
        readyHandler = {

        }
    )
}
