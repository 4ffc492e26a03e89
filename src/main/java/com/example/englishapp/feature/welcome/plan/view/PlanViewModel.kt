/*
 * Holds the MVI store for the plan screen and turns the screen's three callbacks into Orbit
 * intents. The store starts from a default PlanState and gets PlanEventHandler, built from the
 * view model, as its creation handler. Each callback builds a fresh action object and runs it
 * inside its own intent.
 */
package com.example.englishapp.feature.welcome.plan.view

import app.analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import navigation.ResultBus
import dispatchers.DispatcherProvider
import app.dialogue.player.DialogPlayer
import app.dialogue.player.PlayerContract
import javax.inject.Inject
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.paywall.WelcomeFlowProvider
import org.orbitmvi.orbit.syntax.simple.intent
import plan.OnContinueClickedCoroutine
import plan.OnMoreClickedCoroutine
import plan.OnViewReadyCoroutine
import plan.PlanEventHandler
import app.plan.state.PlanState
import storage.StoreFactory
import app.welcome.MotivationTextPresenter
import welcome.TextPresenter

class PlanViewModel @Inject constructor(
        savedStateHandle: SavedStateHandle,
             dispatcherProvider: DispatcherProvider,
    planRepository: MotivationTextPresenter,
    val analyticsUseCase: Analytics,
    val getPaywallScreen: WelcomeFlowProvider,
    val contentRepository: ResultBus,
     eventBus: DialogPlayer
) : ViewModel(),
    StoreOwner<PlanState, Any> {

    // Kept under the wider types; the constructor receives the concrete ones
    val planRepository: TextPresenter = planRepository
    val eventBus: PlayerContract = eventBus

    /**
     * Starts from the default PlanState. The dispatcher provider is not kept on the view model.
     */
    override val store : MviStore<PlanState, Any> = StoreFactory.createStore(
        initialState = PlanState(),
        owner = this,
        savedStateHandle = savedStateHandle,
        onCreate = PlanEventHandler(this)
    )

    /**
     * Inside intent, this is the Orbit syntax scope, so the action is built with the view model
     * for its dependencies and then invoked with that scope.
     */
    fun onViewReady() = intent { OnViewReadyCoroutine(this@PlanViewModel)(this) }

    fun onMoreClicked() = intent { OnMoreClickedCoroutine()(this) }

    /**
     * Unlike the two calls above, this action is invoked with no arguments, so it works only
     * through the view model it was built with.
     */
    fun onContinueClicked() = intent { OnContinueClickedCoroutine(this@PlanViewModel)() }

}
