package com.example.englishapp.feature.welcome.motivation.view

import app.analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import bus.ResultBus
import events.EventBus
import events.EventPublisher
import javax.inject.Inject
import app.motivation.MotivationArg
import motivation.view.MotivationArgsProvider
import motivationflow.MotivationResultHandler
import app.motivation2.MotivationState
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.onboarding.OnboardingStepMapper
import app.platform.StringResources
import storage.StoreFactory
import app.welcome.MotivationTextPresenter
import welcome.TextPresenter

/**
 * Owns the store for the motivation screen. The whole view model is passed to
 * MotivationResultHandler, so dependencies are exposed as public vals.
 */
class MotivationViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
     motivationRepository: MotivationTextPresenter,
     val resourceService: StringResources,
     val analyticsUseCase: Analytics,
     val contentRepository: ResultBus,
     val onboardingProgressInteractor: OnboardingStepMapper,
     eventBus: EventBus

) : ViewModel(),
    StoreOwner<MotivationState, Any> {

    // Kept under the wider types; the constructor receives the concrete ones
    val motivationRepository: TextPresenter = motivationRepository
    val eventBus: EventPublisher = eventBus

    // Screen arguments are read from the saved state on first access
    val lazyPlan: MotivationArg by lazy(MotivationArgsProvider(savedStateHandle))
    /**
     * Reading lazyPlan here loads the arguments during construction. lazyPlan must stay declared
     * above this line, or its delegate would not exist yet.
     */
    override val store: MviStore<MotivationState, Any> = StoreFactory.createStore(
        initialState = MotivationState(lazyPlan.progress),
        scope = this,
        savedStateHandle = savedStateHandle,
        eventHandler = MotivationResultHandler(this)
    )
}
