package com.example.englishapp.feature.welcome.motivation.view

import app.analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.dialogue.player.DialogPlayer
import navigation.ResultBus
import app.motivation.MotivationArg
import motivation.view.MotivationArgsProvider
import motivation.view.ResultHandler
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
 * ResultHandler, so dependencies are exposed as public vals.
 */
class MotivationViewModel(
    savedStateHandle: SavedStateHandle,
     motivationRepository: MotivationTextPresenter,
     val resourceService: StringResources,
     val analyticsUseCase: Analytics,
     val contentRepository: ResultBus,
     val onboardingProgressInteractor: OnboardingStepMapper,
     val eventBus: DialogPlayer

) : ViewModel(),
    StoreOwner<MotivationState, Any> {

    // Kept under the wider type; the constructor receives the concrete one
    val motivationRepository: TextPresenter = motivationRepository

    // Screen arguments are read from the saved state on first access
    val lazyPlan: MotivationArg by lazy(MotivationArgsProvider(savedStateHandle))
    /**
     * Reading lazyPlan here loads the arguments during construction. lazyPlan must stay declared
     * above this line, or its delegate would not exist yet.
     */
    override val store: MviStore<MotivationState, Any> = StoreFactory.create(
        this,
        MotivationState(welcomeProgress = lazyPlan.welcomeProgress),
        savedStateHandle,
        ResultHandler(this)
    )
}
