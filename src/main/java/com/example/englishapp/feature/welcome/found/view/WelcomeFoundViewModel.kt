/*
 * Drives the welcome found screen with an Orbit container whose state holds the argument's
 * onboarding progress and the tier steps from welcomeState, read once at construction. onViewReady
 * logs the screen and moves welcomeProgress to this step's offset, while selections and the action
 * button are handed to effect objects. Because the side-effect type is Nothing, the container can
 * post no side effects.
 */
package com.example.englishapp.feature.welcome.found.view

import app.analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.dialogue.player.DialogPlayer
import app.found.item.FoundItem
import app.onboarding.OnboardingStep
import app.onboarding.OnboardingStepMapper
import app.welcome.WelcomeStateImpl
import app.welcome3.WelcomeFoundArg
import dispatchers.DispatcherProvider
import navigation.ResultBus
import app.mvi.MviStore
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import welcome.found.WelcomeFoundState

class WelcomeFoundViewModel(
    savedStateHandle: SavedStateHandle,
    dispatcherProvider: DispatcherProvider,
    val analyticsUseCase: Analytics,
    val navigator: ResultBus,
    val onboardingProgressInteractor: OnboardingStepMapper,
    welcomeState: WelcomeStateImpl,
    val progressRepository: DialogPlayer,
) : ViewModel(), ContainerHost<WelcomeFoundState, Nothing> {

    /**
     * This must stay above container, which reads lazyArgs.value during construction.
     */
    private val lazyArgs = lazy(WelcomeFoundArgProvider(savedStateHandle))

    /**
     * The argument's onboardingProgress fills the state's welcomeProgress; the view is marked
     * ready once the container is created.
     */
    override val container: MviStore<WelcomeFoundState, Nothing> = container(
        initialState = WelcomeFoundState(
            welcomeProgress = lazyArgs.value.onboardingProgress,
            items = welcomeState.tierSteps,
        ),
        savedStateHandle = savedStateHandle,
    ) { onViewReady() }

    /**
     * The reduce copies the current state, so items stay as set at construction and only
     * welcomeProgress changes, to the offset getStepOffset returns for WelcomeFound.
     */
    fun onViewReady() = intent {
        analyticsUseCase.logScreen("welcome_source_screen")
        reduce {
            state.copy(
                welcomeProgress = state.welcomeProgress.withCurrentProgress(
                    onboardingProgressInteractor.getStepOffset(OnboardingStep.WelcomeFound)
                )
            )
        }
    }

    fun onSelected(item: FoundItem) = intent {
        // Inside intent, this is Orbit's syntax receiver, not the ViewModel; OnActionEffect below
        // also takes the ViewModel through the qualified this.
        OnSelectedEffect(this, item)
    }

    fun onAction() = intent {
        OnActionEffect(this, this@WelcomeFoundViewModel)
    }
}
