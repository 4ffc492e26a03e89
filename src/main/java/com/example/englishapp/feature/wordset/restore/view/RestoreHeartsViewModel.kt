/*
 * Owns the heart-restore screen's store, seeded from the arguments kept in the SavedStateHandle:
 * their cost goes into the initial RestoreHeartsState with null beside it, and the same handle is
 * passed on to the store.
 */
package com.example.englishapp.feature.wordset.restore.view

import app.analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import errors.ErrorParser
import app.hearts.RestoreHeartsAction
import app.hearts.RestoreHeartsState
import app.mvi.StoreOwner
import restore.RestoreArgumentProvider
import restore.domain.RestoreRepository
import storage.StoreFactory

class RestoreHeartsViewModel internal constructor(
    savedStateHandle: SavedStateHandle,
    val heartsRepository: RestoreRepository,
    val analyticsUseCase: Analytics,
    val errorParser: ErrorParser
) : ViewModel(), StoreOwner<RestoreHeartsState, RestoreHeartsAction> {

    val stateHolder by lazy {
        RestoreArgumentProvider(savedStateHandle)()
    }

    /**
     * Reading stateHolder.cost here runs the lazy argument read during construction.
     */
    override val store = StoreFactory.createStore<RestoreHeartsViewModel, RestoreHeartsState, RestoreHeartsAction>(
        owner = this,
        initialState = RestoreHeartsState(stateHolder.cost, null),
        savedStateHandle = savedStateHandle
    )
}
