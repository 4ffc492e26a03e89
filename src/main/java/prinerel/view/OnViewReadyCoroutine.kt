/*
 * Builds the view-ready intent: it logs an analytics event, then replaces state so welcome
 * progress carries this step's offset from the onboarding progress interactor.
 */
package prinerel.view

import app.onboarding.OnboardingStep
import com.example.englishapp.feature.welcome.check.vocabulary.view.PrineRelViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import welcome.PrineRelState
import welcome.WelcomeAction

fun OnViewReadyCoroutine(viewModel: PrineRelViewModel): suspend SimpleSyntax<PrineRelState, WelcomeAction>.() -> Unit = {
    viewModel.analyticsUseCase.logEvent("welcome_screen_vocabular_test")

    reduce {
        PrineRelState(
            state.welcomeProgress.withCurrentProgress(
                viewModel.onboardingProgressInteractor.getStepOffset(OnboardingStep.OnboardingPrineRel),
            ),
        )
    }
}
