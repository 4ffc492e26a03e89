/*
 * View model for the FAQ screen that holds an MVI store of FaqState with FaqAction side effects.
 * Its onCreate work lives in FaqViewReadyContinuation, which receives the whole view model. The
 * analytics, string resources and navigation bus are internal, so any code in the same module that
 * holds this view model can reach them.
 */
package com.example.englishapp.feature.support.view.faq

import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import dispatchers.DispatcherProvider
import app.faq.FaqAction
import app.faq.FaqState
import app.faq2.FaqViewReadyContinuation
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.platform.StringResources
import navigation.ResultBus
import org.orbitmvi.orbit.syntax.simple.intent
import storage.StoreFactory

class FaqViewModel(
    dispatcherProvider: DispatcherProvider,
    internal val analyticsUseCase: Analytics,
    internal val resourceService: StringResources,
    internal val sessionProvider: ResultBus
) : ViewModel(), StoreOwner<FaqState, FaqAction> {
    /**
     * The store starts with FaqState(false), and onCreate runs a FaqViewReadyContinuation built
     * from this view model.
     */
    override val store: MviStore<FaqState, FaqAction> = StoreFactory.create(
        this,
        FaqState(false),
        readyHandler = {
            intent { with(FaqViewReadyContinuation(this@FaqViewModel)) { invoke() } }
        }
    )
}
