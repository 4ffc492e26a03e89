/*
 * Builds the vocabulary-check screen's MVI store from a PrineRelState seeded with the argument's
 * progress, and passes a ViewReadyAction built with this ViewModel to the store factory. The
 * navigator, analytics, onboarding mapper and player are public, so code given the ViewModel, such
 * as ViewReadyAction, can reach them.
 */
package com.example.englishapp.feature.welcome.check.vocabulary.view

import app.analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.dialogue.player.DialogPlayer
import prinerel.view.ArgumentsProvider
import prinerel.view.ViewReadyAction
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.onboarding.OnboardingStepMapper
import navigation.ResultBus
import storage.StoreFactory
import welcome.PrineRelState
import welcome.WelcomeAction

class PrineRelViewModel(
    savedStateHandle: SavedStateHandle,
    val analyticsUseCase: Analytics,
    val navigator: ResultBus,
    val onboardingProgressInteractor: OnboardingStepMapper,
    val progressRepository: DialogPlayer,
) : ViewModel(), StoreOwner<PrineRelState, WelcomeAction> {

    /**
     * Must stay above store, whose initializer forces lazyArgs.value during construction; declared
     * later, lazyArgs would still be null at that point.
     */
    private val lazyArgs = lazy(ArgumentsProvider(savedStateHandle))

    /**
     * Only welcomeProgress is taken from the argument.
     */
    override val store: MviStore<PrineRelState, WelcomeAction> = StoreFactory.create(
        this,
        PrineRelState(
            welcomeProgress = lazyArgs.value.welcomeProgress,
        ),
        savedStateHandle,
        ViewReadyAction(this@PrineRelViewModel),
    )

}
