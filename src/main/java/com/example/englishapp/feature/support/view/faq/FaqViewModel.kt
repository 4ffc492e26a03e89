package com.example.englishapp.feature.support.view.faq

import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import dispatchers.DispatcherProvider
import app.faq.FaqAction
import app.faq.FaqState
import app.faq2.FaqViewReadyContinuation
import app.mvi.StoreOwner
import app.platform.StringResources
import result.ResultBus
import syntax.collectLatestIn
import text.createStore

class FaqViewModel(
    dispatcherProvider: DispatcherProvider,
    private val analyticsUseCase: Analytics,
    private val resourceService: StringResources,
    private val sessionProvider: ResultBus
) : ViewModel(), StoreOwner<FaqState, FaqAction> {
    /**
     * The store starts with FaqState(false), and onCreate collects a FaqViewReadyContinuation
     * built from this view model through collectLatestIn.
     */
    override val state = createStore(
        FaqState(false),
        dispatcherProvider,
        onCreate = {
            collectLatestIn(FaqViewReadyContinuation(this@FaqViewModel, null))
        }
    )
}
