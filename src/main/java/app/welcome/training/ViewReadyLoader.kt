/*
 * Sets up the training screen once the view is ready: logs a start event, fetches test words for
 * the level ids, stores them and speaks the current one. It then ends loading and sets the
 * progress range that the progress-update handler scales between. Fetch or conversion failures are
 * only logged.
 */
package app.welcome.training

import android.util.Log
import app.onboarding.OnboardingStep
import app.welcome.state2.TrainingWordInWelcomeState
import app.welcome.state2.WelcomeAction
import com.example.englishapp.feature.welcome.training.word.view.TrainingWordInWelcomeViewModel
import repository.QuantumRepositoryImpl
import logging.Logger
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import welcome.progress.WelcomeProgressModel

internal suspend fun SimpleSyntax<TrainingWordInWelcomeState, WelcomeAction>.loadViewReady(
    model: TrainingWordInWelcomeViewModel
) {
    model.analyticsUseCase.logEvent("welcome_screen_vocabular_start")
    // Errors from building ids or fetching are caught here, and mapCatching also catches errors
    // thrown while collectWords converts the response.
    runCatching {
        val wordsIds = TrainingWordInWelcomeViewModel.buildLevelIds(model)
        (model.wordsetRepository.api as QuantumRepositoryImpl).api.getLexTest(wordsIds)
    }.mapCatching { TrainingWordInWelcomeViewModel.collectWords(model, it) }
        .onSuccess { words ->
            reduce {
                state.copy(wordInWelcome = words)
            }
            // Speaking runs as a separate intent after the reduce, so it reads the words just
            // stored at the current index.
            model.intent { speakWord(model) }
        }.onFailure { error ->
            Logger.error(Log.getStackTraceString(error))
        }

    // This runs whether or not words loaded: loading ends and the bar restarts at the step's offset.
    val min = model.onboardingProgress.getStepOffset(OnboardingStep.OnboardingTrainingWord)
    val max = model.onboardingProgress.getStepProgress(OnboardingStep.OnboardingTrainingWord)
    reduce {
        state.copy(
            isProgress = false,
            welcomeProgress = state.welcomeProgress.withCurrentProgress(min),
            periodMinProgress = min,
            periodMaxProgress = max
        )
    }
}
