/*
 * Tests that build SkipTrainingViewModel directly. It gets a SavedStateHandle holding the skip
 * argument plus the state, router and dialog player from WelcomeTestKit. Each test calls onSkip or
 * onContinue, then checks the forward commands the kit's router recorded and the side effects
 * gathered by recordSideEffects.
 */
package dialog.skiptraining

import androidx.lifecycle.SavedStateHandle
import app.analytics.Analytics
import app.args.CheckLevelArg
import com.example.englishapp.feature.welcome.dialog.skip.view.SkipTrainingViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import skip.training.SkipTrainingArg
import skip.training.TrainingType
import skipstate.SkipTrainingAction
import welcome.progress.WelcomeProgressModel
import welcome.testkit.WelcomeTestKit
import welcome.testkit.recordSideEffects

/**
 * The skip dialog: skipping the word training goes on to the level check, skipping the grammar
 * test to the test result; "continue training" only closes the dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SkipTrainingJobTest {
    private val kit = WelcomeTestKit()

    /**
     * WelcomeProgressModel(100, 40): the 40 reappears as the level-check argument's
     * currentProgress, checked in the first test.
     */
    private fun viewModel(type: TrainingType) = SkipTrainingViewModel(
        SavedStateHandle(mapOf("arg_skip_training" to SkipTrainingArg(type, WelcomeProgressModel(100, 40)))),
        Analytics(),
        kit.welcomeState,
        kit.router,
        kit.dialogPlayer,
    )

    @Test
    fun skippingWordsOpensTheLevelCheck() {
        val viewModel = viewModel(TrainingType.Words)
        // Recording starts before the action so that the Dismiss effect is not missed.
        val effects = viewModel.recordSideEffects()
        viewModel.onSkip()
        val opened = kit.lastForward()
        assertEquals("checklevel.CheckLevelFragment", opened.fragment)
        assertEquals(40, opened.arguments.getParcelable<CheckLevelArg>("arg_check_level")!!.welcomeProgress.currentProgress)
        // The effect arrives asynchronously, so the test idles until one is recorded.
        kit.idleUntil { effects.isNotEmpty() }
        assertEquals(listOf(SkipTrainingAction.Dismiss), effects)
    }

    @Test
    fun skippingGrammarOpensTheResult() {
        viewModel(TrainingType.Grammar).onSkip()
        assertEquals("welcome.result.ResultTestFragment", kit.lastForward().fragment)
    }

    @Test
    fun continueTrainingOnlyCloses() {
        val viewModel = viewModel(TrainingType.Words)
        val effects = viewModel.recordSideEffects()
        viewModel.onContinue()
        kit.idleUntil { effects.isNotEmpty() }
        assertEquals(listOf(SkipTrainingAction.Dismiss), effects)
        // An extra idle lets any later navigation reach the kit before the test asserts that no
        // command was sent.
        kit.idle()
        assertTrue(kit.commands.isEmpty())
    }
}
