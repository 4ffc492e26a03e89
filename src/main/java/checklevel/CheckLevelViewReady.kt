/*
 * Reacts to the check-level view becoming ready by reducing state so that its welcome progress
 * uses the step offset that the onboarding progress interactor reports for the check-level step.
 * No other state field changes.
 */
package checklevel

import app.welcome.state.CheckLevelAction
import app.welcome.state.CheckLevelState
import com.example.englishapp.feature.welcome.check.level.view.CheckLevelViewModel
import app.onboarding.OnboardingStep
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<CheckLevelState, CheckLevelAction>.CheckLevelViewReady(viewModel: CheckLevelViewModel) {
    reduce {
        with(state) {
            val newProgress =
                welcomeProgress.withCurrentProgress(viewModel.onboardingProgressInteractor.getStepOffset(OnboardingStep.OnboardingCheckLevel))
            copy(
                welcomeProgress = newProgress
            )
        }
    }
}
