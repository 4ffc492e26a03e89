package com.example.englishapp.feature.welcome.found.view

import app.analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import coroutines.DispatcherProvider
import app.welcome3.WelcomeFoundArg
import welcome.found.WelcomeFoundState
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.onboarding.OnboardingStepMapper
import player.ProgressRepository
import player.ProgressRepositoryImpl
import result.ResultBus
import app.text.ViewModelStateFactory
import app.welcome.WelcomeStateImpl
import welcomefound.JumpToOnboardingStepActionHandler
import app.fragments3.WelcomeFoundArgProvider

/**
 * welcomeState is a plain parameter. Its steps are read once into the initial state, and no
 * reference is kept afterwards.
 */
@Suppress("UNCHECKED_CAST")
class WelcomeFoundViewModel(
    savedStateHandle: SavedStateHandle,
    dispatcherProvider: DispatcherProvider,
    private val analyticsUseCase: Analytics,
    private val navigator: ResultBus,
    private val onboardingProgressInteractor: OnboardingStepMapper,
    welcomeState: WelcomeStateImpl,
    progressRepository: ProgressRepositoryImpl,
) : ViewModel(), StoreOwner<WelcomeFoundState, Any> {

    private val progressRepository: ProgressRepository = progressRepository

    /**
     * This must stay above store, which reads lazyArgs.value during construction.
     */
    private val lazyArgs = lazy(WelcomeFoundArgProvider(savedStateHandle))

    /**
     * The argument's onboardingProgress fills the state's welcomeProgress. The cast throws
     * ClassCastException for any other argument type.
     */
    override val store: MviStore<WelcomeFoundState, Any> = ViewModelStateFactory.createStoreDelegate(
        viewModel = this@WelcomeFoundViewModel,
        initialState = WelcomeFoundState(
            welcomeProgress = (lazyArgs.value as WelcomeFoundArg).onboardingProgress,
            items = welcomeState.steps,
        ),
        savedStateHandle = savedStateHandle,
        dispatcherProvider = dispatcherProvider,
        onCreate = JumpToOnboardingStepActionHandler(this@WelcomeFoundViewModel),
    )

}
