/*
 * Builds CheckLevelViewModel directly from a saved-state argument, the kit's router and its dialog
 * player. It runs an empty intent so start-up work gets a turn, then checks the progress state,
 * and checks that the skip click emits exactly one side effect carrying the same progress.
 */
package checklevel

import androidx.lifecycle.SavedStateHandle
import app.args.CheckLevelArg
import app.onboarding.OnboardingStepMapperImpl
import app.welcome.state.CheckLevelAction
import com.example.englishapp.feature.welcome.check.level.view.CheckLevelViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.orbitmvi.orbit.syntax.simple.intent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import welcome.progress.WelcomeProgressModel
import welcome.testkit.WelcomeTestKit
import welcome.testkit.recordSideEffects

/** The level-check intro moves the bar to its step and can offer to skip the level test. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CheckLevelJobTest {

    @Test
    fun introShowsItsStepAndOffersTheSkip() {
        val kit = WelcomeTestKit()
        // The 66 checked below is not a value passed in this argument, so the view model must
        // compute it itself.
        val viewModel = CheckLevelViewModel(
            SavedStateHandle(mapOf("arg_check_level" to CheckLevelArg(WelcomeProgressModel(100, 40)))),
            kit.router,
            OnboardingStepMapperImpl(),
            kit.dialogPlayer,
        )
        // Recording starts before any intent, so no side effect emitted during start-up or the
        // click is missed.
        val effects = viewModel.recordSideEffects()
        viewModel.intent { }
        kit.idleUntil { viewModel.store.state.value.welcomeProgress.currentProgress == 66 }
        assertEquals(66, viewModel.store.state.value.welcomeProgress.currentProgress)
        viewModel.intent { CheckLevelSkipTrainingClicked() }
        kit.idleUntil { effects.isNotEmpty() }
        // single() fails if the click emitted more than one effect, and the cast fails if it
        // emitted another kind.
        assertEquals(66, (effects.single() as CheckLevelAction.SkipDialogAction).welcomeProgress.currentProgress)
    }
}
