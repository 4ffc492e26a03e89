package prinerel.view

import app.onboarding.OnboardingStep
import com.example.englishapp.feature.welcome.check.vocabulary.business.CheckVocabularySideEffect
import welcome.PrineRelState
import orbit.syntax.b_2
import orbit.syntax.d

/**
 * The event is tracked on every call, so repeated view-ready calls log it again.
 */
fun OnViewReadyCoroutine(viewModel: PrineRelViewModel): suspend b_2<PrineRelState, CheckVocabularySideEffect>.() -> Unit = {
    viewModel.analyticsUseCase.track("welcome_screen_vocabular_test")

    d {
        // Only the progress changes: the stored welcome progress takes the interactor's value for
        // this step.
        PrineRelState(
            a.welcomeProgress.withCurrentProgress(
                viewModel.onboardingProgressInteractor.progress(OnboardingStep.OnboardingPrineRel),
            ),
        )
    }
}
