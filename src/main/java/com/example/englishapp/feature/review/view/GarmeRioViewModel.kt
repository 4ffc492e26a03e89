package com.example.englishapp.feature.review.view

import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import intents.intent
import app.mvi.StoreOwner
import app.text.ViewModelStateFactory
import dispatchers.DispatcherProvider
import garmerio.OnViewReadyCoroutine
import garmerio.GarmeRioSideEffect
import garmerio.GarmeRioState
import bus.ResultBus

class GarmeRioViewModel(
    dispatcherProvider: DispatcherProvider,
    private val reviewRepository: ResultBus,
    private val analytics: Analytics,
) : ViewModel(),
    StoreOwner<GarmeRioState, GarmeRioSideEffect> {

    /**
     * Starts from a default GarmeRioState. When the view initializes, a single
     * OnViewReadyCoroutine intent is sent for this view model.
     */
    override val store = ViewModelStateFactory.create(
        viewModel = this,
        initialState = GarmeRioState(),
        dispatcherProvider = dispatcherProvider,
        onViewInitializerBlock = {
            intent(OnViewReadyCoroutine(this@GarmeRioViewModel, null))
        },
    )
}
