/*
 * Checks the vocabulary-check view model against the test kit's router and dialog player. The
 * model is built from a saved-state argument. A continue intent must forward to the first word
 * training, carrying the progress the store reached. A back intent must emit one skip-dialog
 * effect and record no navigation command.
 */
package prinerel.view

import androidx.lifecycle.SavedStateHandle
import app.analytics.Analytics
import app.onboarding.OnboardingStepMapperImpl
import com.example.englishapp.feature.welcome.check.vocabulary.view.PrineRelViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.orbitmvi.orbit.syntax.simple.intent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prinerel.arg.PrineRelArg
import training.TrainingWordArg
import welcome.WelcomeAction
import welcome.progress.WelcomeProgressModel
import welcome.testkit.WelcomeTestKit
import welcome.testkit.recordSideEffects

/** The vocabulary check leads on to the first word training; back offers to skip the training. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VocabularyCheckJobTest {

    /**
     * JUnit makes a new instance per test method, so each test gets its own kit and view model,
     * and recorded commands or effects never carry over between tests.
     */
    private val kit = WelcomeTestKit()
    private val viewModel = PrineRelViewModel(
        SavedStateHandle(mapOf("arg_check_vocabulary" to PrineRelArg(WelcomeProgressModel(100, 28)))),
        Analytics(),
        kit.router,
        OnboardingStepMapperImpl(),
        kit.dialogPlayer,
    )

    @Test
    fun continueOpensTheWordTraining() {
        viewModel.intent { }
        // The empty intent lets the store do its start-up work. Waiting for progress 32 before
        // continuing makes the forwarded argument carry the settled value, not the one the model
        // was built with.
        kit.idleUntil { viewModel.store.state.value.welcomeProgress.currentProgress == 32 }
        assertEquals(32, viewModel.store.state.value.welcomeProgress.currentProgress)
        viewModel.intent(OnContinueCoroutine(viewModel))
        val opened = kit.lastForward()
        assertEquals("app.welcome.training.TrainingWordWelcomeFragment", opened.fragment)
        // The training argument is read back from the forwarded bundle and must hold the same
        // progress of 32.
        assertEquals(32, opened.arguments.getParcelable<TrainingWordArg>("arg_training_word_in_welcome")!!.welcomeProgress.currentProgress)
    }

    @Test
    fun backOffersToSkipTheTraining() {
        // Recording starts before the intent so the effect from the back press cannot be missed.
        val effects = viewModel.recordSideEffects()
        viewModel.intent(OnBackPressedCoroutine())
        kit.idleUntil { effects.isNotEmpty() }
        assertEquals(listOf(WelcomeAction.SkipDialogAction::class), effects.map { it::class })
        // No router commands means back only asked for the dialog and did not navigate anywhere.
        assertEquals(0, kit.commands.size)
    }
}
