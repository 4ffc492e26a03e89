/*
 * Builds the state store for a welcome level screen. The navigation arguments read from the saved
 * state handle supply the welcome progress that seeds the initial state, with a second value of 0.
 * A WelcomeLevelStateHandler receives this view model as its ready handler, and the constructor
 * dependencies are public properties, so the handler can reach them.
 */
package com.example.englishapp.feature.welcome.training.grammar.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.dialogue.player.DialogPlayer
import app.mvi.StoreOwner
import app.onboarding.OnboardingStepMapper
import storage.StoreFactory
import app.welcome.WelcomeStateImpl
import dispatchers.DispatcherProvider
import welcome.level.WelcomeLevelAction
import welcome.level.WelcomeLevelArgProvider
import welcome.level.WelcomeLevelStateHandler
import welcome.level.WsWelcomeLevelState
import navigation.ResultBus
import yf.GrammarEventBus

class WsWelcomeLevelViewModel(
    savedStateHandle: SavedStateHandle,
    dispatcherProvider: DispatcherProvider,
    val grammarEventBus: GrammarEventBus,
    val trainingPreferences: WelcomeStateImpl,
    val levelRepository: ResultBus,
    val onboardingProgressInteractor: OnboardingStepMapper,
    val featureFlags: DialogPlayer
) : ViewModel(), StoreOwner<WsWelcomeLevelState, WelcomeLevelAction>{

    /**
     * Resolved lazily, on first access while the store below is being built.
     */
    private val args by lazy(WelcomeLevelArgProvider(savedStateHandle))

    override val store = StoreFactory.create(
        owner = this,
        initialState = WsWelcomeLevelState(args.welcomeProgress, 0),
        stateHandle = savedStateHandle,
        readyHandler = WelcomeLevelStateHandler(this)
    )
}
