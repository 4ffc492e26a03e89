/*
 * Holds the LSTAR sheet's state in an MVI store, and the block passed to the store factory fills
 * lstarRate from the label provider.
 */
package com.example.englishapp.feature.lstar.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.mvi.MviStore
import app.mvi.StoreOwner
import dispatchers.DispatcherProvider
import lstar.LstarState
import lstar2.LstarArg
import navigation.ResultBus
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import storage.StoreFactory
import text.label.LabelProvider

/**
 * The LSTAR explainer sheet: shows the LSTAR rate label; closing reports back through [uiEvents].
 */
class LstarViewModel(
    savedStateHandle: SavedStateHandle,
    dispatcherProvider: DispatcherProvider,
    private val lstarRepository: LabelProvider,
    val analyticsUseCase: Analytics,
    val uiEvents: ResultBus,
) : ViewModel(), StoreOwner<LstarState, Nothing> {

    /**
     * This is a Lazy, not a delegated property: callers read screenArgs.value, and a missing
     * arg_lstar throws only on that first read.
     */
    val screenArgs = lazy { requireNotNull(savedStateHandle.get<LstarArg>("arg_lstar")) }

    override val store: MviStore<LstarState, Nothing> = StoreFactory.create(this, LstarState()) {
        // copy keeps every other state field and replaces only lstarRate.
        intent { reduce { state.copy(lstarRate = lstarRepository.getLabel()) } }
    }
}
