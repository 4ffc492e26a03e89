package com.example.englishapp.feature.welcome.check.vocabulary.view

import app.analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import prinerel.view.ArgumentsProvider
import prinerel.view.ViewReadyAction
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.onboarding.OnboardingStepMapper
import player.ProgressRepository
import player.ProgressRepositoryImpl
import result.ResultBus
import storage.StoreFactory
import prinerel.arg.PrineRelArg
import welcome.PrineRelState
import welcome.WelcomeAction

@Suppress("UNCHECKED_CAST")
class PrineRelViewModel(
    savedStateHandle: SavedStateHandle,
    private val analyticsUseCase: Analytics,
    private val navigator: ResultBus,
    private val onboardingProgressInteractor: OnboardingStepMapper,
    progressRepository: ProgressRepositoryImpl,
) : ViewModel(), StoreOwner<PrineRelState, WelcomeAction> {

    /**
     * The field narrows the injected implementation to the ProgressRepository interface.
     */
    private val progressRepository: ProgressRepository = progressRepository

    /**
     * This is declared before store because store's initializer reads lazyArgs.value. If the two
     * were swapped, that read would hit a field that is still null.
     */
    private val lazyArgs = lazy(ArgumentsProvider(savedStateHandle))

    /**
     * Casting to PrineRelArg throws ClassCastException for any other argument type. Only
     * welcomeProgress is taken from it.
     */
    override val store: MviStore<PrineRelState, WelcomeAction> = StoreFactory.createStoreDelegate(
        viewModel = this@PrineRelViewModel,
        initialState = PrineRelState(
            welcomeProgress = (lazyArgs.value as PrineRelArg).welcomeProgress,
        ),
        savedStateHandle = savedStateHandle,
        onCreate = ViewReadyAction(this@PrineRelViewModel),
    )

}
