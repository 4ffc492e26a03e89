package com.example.englishapp.feature.wordset.restore.view

import app.analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import errors.ErrorParser
import app.hearts.RestoreHeartsAction
import app.hearts.RestoreHeartsState
import app.mvi.StoreOwner
import navargs.RestoreHeartsArgs
import restore.domain.RestoreRepository
import savedstore.savedStore

class RestoreHeartsViewModel internal constructor(
    savedStateHandle: SavedStateHandle,
    private val heartsRepository: RestoreRepository,
    private val analyticsUseCase: Analytics,
    private val errorParser: ErrorParser
) : ViewModel(), StoreOwner<RestoreHeartsState, RestoreHeartsAction> {

    /**
     * Parsed on first use, and the store initializer below reads cost during construction, so
     * parsing happens then.
     */
    private val stateHolder by lazy {
        RestoreHeartsArgs.fromSavedStateHandle(savedStateHandle)
    }

    /**
     * The first state carries the cost from the navigation arguments, with the second field
     * starting as null.
     */
    override val store = savedStore(
        initialState = RestoreHeartsState(stateHolder.cost, null),
        savedStateHandle = savedStateHandle
    )
}
