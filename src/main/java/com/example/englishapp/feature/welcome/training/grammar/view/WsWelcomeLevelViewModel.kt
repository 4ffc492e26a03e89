package com.example.englishapp.feature.welcome.training.grammar.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.dialogue.player.DialogPlayer
import app.mvi.StoreOwner
import app.onboarding.OnboardingStepMapper
import app.text.ViewModelStateFactory
import app.welcome.WelcomeStateImpl
import dispatchers.DispatcherProvider
import welcome.level.WelcomeLevelAction
import welcome.level.WelcomeLevelArgProvider
import welcome.level.WelcomeLevelStateHandler
import welcome.level.WsWelcomeLevelState
import results.ResultBus
import yf.GrammarEventBus

class WsWelcomeLevelViewModel(
    savedStateHandle: SavedStateHandle,
    dispatcherProvider: DispatcherProvider,
    private val grammarEventBus: GrammarEventBus,
    private val trainingPreferences: WelcomeStateImpl,
    private val levelRepository: ResultBus,
    private val onboardingProgressInteractor: OnboardingStepMapper,
    private val featureFlags: DialogPlayer
) : ViewModel(), StoreOwner<WsWelcomeLevelState, WelcomeLevelAction>{

    /**
     * Resolved on first access, which happens while the initial state below is built, so it is
     * read during construction.
     */
    private val args by lazy(WelcomeLevelArgProvider(savedStateHandle))

    /**
     * The view model passes itself as owner and into the handler, so its properties are
     * initialized before this runs.
     */
    override val state = ViewModelStateFactory.create(
        owner = this,
        initialState = WsWelcomeLevelState(args.welcomeProgress, 2, 0),
        dispatchers = dispatcherProvider,
        stateHandler = WelcomeLevelStateHandler(this)
    )
}
