/*
 * Builds the level-check screen's MVI store, seeding CheckLevelState with the welcome progress
 * read from the navigation arguments and handing state changes to a StateChangeHandler built with
 * this ViewModel.
 */
package com.example.englishapp.feature.welcome.check.level.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.dialogue.player.DialogPlayer
import checklevel.ArgsProvider
import checklevel.StateChangeHandler
import app.welcome.state.CheckLevelAction
import app.welcome.state.CheckLevelState
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.onboarding.OnboardingStepMapper
import navigation.ResultBus
import storage.StoreFactory

class CheckLevelViewModel(
    savedStateHandle: SavedStateHandle,
    val navigator: ResultBus,
    val onboardingProgressInteractor: OnboardingStepMapper,
    val progressRepository: DialogPlayer,
) : ViewModel(), StoreOwner<CheckLevelState, CheckLevelAction> {

    /**
     * Declared before store because property initializers run in order; store reads lazyArgs.value
     * during construction, so the arguments are read at once and then cached.
     */
    private val lazyArgs = lazy(ArgsProvider(savedStateHandle))

    override val store: MviStore<CheckLevelState, CheckLevelAction> = StoreFactory.create(
        this,
        CheckLevelState(lazyArgs.value.welcomeProgress),
        savedStateHandle,
        StateChangeHandler(this@CheckLevelViewModel),
    )

}
