package com.example.englishapp.feature.review.view

import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import org.orbitmvi.orbit.syntax.simple.intent
import app.mvi.StoreOwner
import storage.StoreFactory
import dispatchers.DispatcherProvider
import garmerio.onViewReadyCoroutine
import garmerio.onWriteReviewClickCoroutine
import garmerio.GarmeRioSideEffect
import garmerio.GarmeRioState
import com.github.terrakok.cicerone.Router

class GarmeRioViewModel(
    dispatcherProvider: DispatcherProvider,
    val reviewRepository: Router,
    val analytics: Analytics,
) : ViewModel(),
    StoreOwner<GarmeRioState, GarmeRioSideEffect> {

    /**
     * Starts from a default GarmeRioState. When the view initializes, a single
     * OnViewReadyCoroutine intent is sent for this view model.
     */
    override val store = StoreFactory.create(
        owner = this,
        initialState = GarmeRioState(),
        readyHandler = {
            intent { onViewReadyCoroutine(this@GarmeRioViewModel) }
        },
    )

    /** The sheet's "write a review": logged, the store page opened, the sheet closed. */
    fun onWriteReviewClick() = intent { onWriteReviewClickCoroutine(this@GarmeRioViewModel, this) }
}
