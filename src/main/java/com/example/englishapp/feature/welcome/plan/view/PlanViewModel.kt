package com.example.englishapp.feature.welcome.plan.view

import app.analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import bus.ResultBus
import dispatchers.DispatcherProvider
import events.EventBus
import events.EventPublisher
import javax.inject.Inject
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.paywall.WelcomeFlowProvider
import plan.PlanEventHandler
import app.plan.state.PlanState
import app.text.ViewModelStateFactory
import app.welcome.MotivationTextPresenter
import welcome.TextPresenter

/**
 * Owns the store for the plan screen. The whole view model is passed to PlanEventHandler, which is
 * why dependencies are public vals.
 */
class PlanViewModel @Inject constructor(
        savedStateHandle: SavedStateHandle,
             dispatcherProvider: DispatcherProvider,
    planRepository: MotivationTextPresenter,
    val analyticsUseCase: Analytics,
    val getPaywallScreen: WelcomeFlowProvider,
    val contentRepository: ResultBus,
     eventBus: EventBus
) : ViewModel(),
    StoreOwner<PlanState, Any> {

    // Kept under the wider types; the constructor receives the concrete ones
    val planRepository: TextPresenter = planRepository
    val eventBus: EventPublisher = eventBus

    /**
     * Starts from the default PlanState. The dispatcher provider goes to the store and is not kept
     * on the view model.
     */
    override val store : MviStore<PlanState, Any> = ViewModelStateFactory.createStore(
        initialState = PlanState(),
        scope = this,
        savedStateHandle = savedStateHandle,
        eventHandler = PlanEventHandler(this),
        dispatcherProvider = dispatcherProvider
    )

}
