package com.example.englishapp.feature.welcome.speak.view

import app.analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import bus.ResultBus
import events.EventBus
import events.EventPublisher
import javax.inject.Inject
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.onboarding.OnboardingStepMapper
import app.welcome.speak.SpeakNowArgProvider
import app.welcome.speak.ViewModelActionLambda
import app.speaknow.SpeakNowArg
import speaknow.SpeakNowAction
import speaknow.SpeakNowState
import storage.StoreFactory

/**
 * Owns the store for the speak-now screen. The whole view model is passed to
 * ViewModelActionLambda.
 */
class SpeakNowViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
     val analyticsUseCase: Analytics,
    val speechRepository : ResultBus,
     val onboardingProgressInteractor: OnboardingStepMapper,
    eventBus: EventBus

) : ViewModel(),
    StoreOwner<SpeakNowState, SpeakNowAction> {

    // Kept under the wider type; the constructor receives the concrete one
    val eventBus: EventPublisher = eventBus

    // Screen arguments are read from the saved state on first access
    val lazySpeechState: SpeakNowArg by lazy(SpeakNowArgProvider(savedStateHandle))

    /**
     * Reading lazySpeechState here loads the arguments during construction, so its declaration
     * must stay above this line.
     */
    override val store: MviStore<SpeakNowState, SpeakNowAction> = StoreFactory.createStore(
        initialState = SpeakNowState(lazySpeechState.welcomeProgress),
        scope = this,
        savedStateHandle = savedStateHandle,
        eventHandler = ViewModelActionLambda(this)
    )
}
