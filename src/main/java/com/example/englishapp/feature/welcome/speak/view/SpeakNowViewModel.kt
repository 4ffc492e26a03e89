/*
 * Holds the MVI store for the speak-now screen and the Orbit intents behind its buttons. The
 * initial state takes its progress from screen arguments read from the saved state, and
 * ViewModelActionLambda receives the view model as the store's handler. onStateChanged moves the
 * progress to the speak-now onboarding step, and the back, settings-later and recognition actions
 * each run in their own intent.
 */
package com.example.englishapp.feature.welcome.speak.view

import app.analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.dialogue.player.DialogPlayer
import navigation.ResultBus
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.onboarding.OnboardingStep
import app.onboarding.OnboardingStepMapper
import app.welcome.speak.OnBackPressedCoroutine
import app.welcome.speak.OnSettingsLaterClickedCoroutine
import app.welcome.speak.SpeakNowArgProvider
import app.welcome.speak.ViewModelActionLambda
import app.speaknow.SpeakNowArg
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import voice.SpeakNowEffect
import voice.SpeakNowState
import storage.StoreFactory

class SpeakNowViewModel(
    savedStateHandle: SavedStateHandle,
     val analyticsUseCase: Analytics,
    val speechRepository : ResultBus,
     val onboardingProgressInteractor: OnboardingStepMapper,
    val dialogPlayer: DialogPlayer

) : ViewModel(),
    StoreOwner<SpeakNowState, SpeakNowEffect> {

    /**
     * Read as soon as the store below builds its initial state, so the arguments are loaded during
     * construction, not on first screen use.
     */
    val lazySpeechState: SpeakNowArg by lazy(SpeakNowArgProvider(savedStateHandle))

    override val store: MviStore<SpeakNowState, SpeakNowEffect> = StoreFactory.create(
        this,
        SpeakNowState(lazySpeechState.welcomeProgress),
        savedStateHandle,
        ViewModelActionLambda(this)
    )

    /** The bar moves to the microphone step. */
    suspend fun SimpleSyntax<SpeakNowState, SpeakNowEffect>.onStateChanged() {
        // Being an extension on the syntax scope, this can only run inside an intent or handler,
        // and the mapper's step offset is passed to withCurrentProgress while copy leaves the
        // other state fields unchanged.
        reduce {
            state.copy(
                welcomeProgress = state.welcomeProgress.withCurrentProgress(
                    onboardingProgressInteractor.getStepOffset(OnboardingStep.OnboardingSpeakNow)
                )
            )
        }
    }

    /**
     * The action object is passed as the intent block itself, so it is a suspending function on
     * the syntax scope, as in onSettingsLaterClick.
     */
    fun onBackPressed() = intent(OnBackPressedCoroutine(this))

    fun onSettingsLaterClick() = intent(OnSettingsLaterClickedCoroutine(this))

    /** The screen starts the recognizer; the microphone permission is asked for there. */
    fun startSpeechRecognition() = intent { postSideEffect(SpeakNowEffect.StartRecognition) }
}
