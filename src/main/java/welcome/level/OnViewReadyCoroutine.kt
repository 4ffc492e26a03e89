/*
 * Sets up the welcome level screen when its view is ready. It starts one collector for chosen
 * levels and one for results, then seeds the state with the onboarding step's offset and progress.
 */
package welcome.level

import app.onboarding.OnboardingStep
import com.example.englishapp.feature.welcome.training.grammar.view.WsWelcomeLevelViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<WsWelcomeLevelState, WelcomeLevelAction>.onViewReadyCoroutine(
    viewModel: WsWelcomeLevelViewModel
) {
    // Each collect suspends until its flow ends, so each one runs in its own intent. This lets
    // both run side by side and lets the reduce below happen.
    viewModel.intent {
        viewModel.grammarEventBus.eventFlow.collect(
            LevelCollector(viewModel)
        )
    }
    viewModel.intent {
        viewModel.grammarEventBus.resultFlow.collect(
            ResultCollector(scope = this)
        )
    }
    // The offset becomes the current progress and the step progress becomes periodMaxProgress (see
    // SetLevelReducer).
    val stepOffset = viewModel.onboardingProgressInteractor.getStepOffset(OnboardingStep.OnboardingTrainingLevel)
    val stepProgress = viewModel.onboardingProgressInteractor.getStepProgress(OnboardingStep.OnboardingTrainingLevel)
    reduce(SetLevelReducer(stepOffset, stepProgress))
}
