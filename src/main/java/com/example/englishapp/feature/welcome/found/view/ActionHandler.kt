package com.example.englishapp.feature.welcome.found.view

import analytics.AnalyticsUseCase
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.found.item.FoundItem
import javax.inject.Inject
import app.onboarding.OnboardingStep
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import welcome.progress.WelcomeProgress
import welcome.found.WelcomeFoundState

@HiltViewModel
class WelcomeFoundViewModel @Inject constructor(
    val navigator: ScreenNavigator,
    private val arg: WelcomeFoundArgProvider,
    val analyticsUseCase: AnalyticsUseCase,
    val onboardingProgressInteractor: OnboardingProgressInteractor,
    val progressRepository: ProgressRepository
) : ViewModel(), ContainerHost<WelcomeFoundState, Nothing> {

    // The view is marked ready once the container is created.
    override val container = container<WelcomeFoundState, Nothing>(
        WelcomeFoundState(
            welcomeProgress = WelcomeProgress.initial(),
            items = emptyList()
        )
    ) { onViewReady() }

    /**
     * Called from the container's onCreate; the screen is logged before this step's progress is
     * merged into state.
     */
    fun onViewReady() = intent {
        analyticsUseCase.logScreen("welcome_source_screen")
        // Only welcomeProgress changes here, so items keep their current value.
        reduce {
            state.copy(
                welcomeProgress = WelcomeProgress.withCurrentProgress(
                    state.welcomeProgress,
                    onboardingProgressInteractor.progressFor(OnboardingStep.WelcomeFound)
                )
            )
        }
    }

    fun onSelected(item: FoundItem) = intent {
        OnSelectedEffect(this, item)
    }

    fun onAction() = intent {
        // The view model is passed so the effect can reach the navigator, analytics and
        // progressRepository.
        OnActionEffect(this, this@WelcomeFoundViewModel)
    }
}
