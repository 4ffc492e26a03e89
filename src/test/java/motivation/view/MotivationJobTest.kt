/*
 * Builds MotivationViewModel by hand from WelcomeTestKit's parts, starts it, waits for the goals,
 * then taps two of them. It checks the marks in the screen state and the text saved to the welcome
 * preferences. Each wait uses idleUntil, because the intents run asynchronously.
 */
package motivation.view

import androidx.lifecycle.SavedStateHandle
import app.analytics.Analytics
import app.motivation.MotivationArg
import app.onboarding.OnboardingStepMapperImpl
import app.platform.AndroidStringResources
import com.example.englishapp.feature.welcome.motivation.view.MotivationViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.orbitmvi.orbit.syntax.simple.intent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import welcome.progress.WelcomeProgressModel
import welcome.testkit.WelcomeTestKit

/** The motivation screen offers the learning goals; tapping goals marks them and saves their titles. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MotivationJobTest {

    @Test
    fun pickedGoalsAreMarkedAndSaved() {
        val kit = WelcomeTestKit()
        // The argument carries welcome progress 12 out of 100.
        val viewModel = MotivationViewModel(
            SavedStateHandle(mapOf("arg_motivation" to MotivationArg(WelcomeProgressModel(100, 12)))),
            kit.welcomeState,
            AndroidStringResources(kit.context),
            Analytics(),
            kit.router,
            OnboardingStepMapperImpl(),
            kit.dialogPlayer,
        )
        val state = { viewModel.store.state.value }
        // An intent with an empty body is the first call into the view model before the waits
        // below.
        viewModel.intent { }
        // The progress passed in as 12 reads 16 once the screen has set up, and the items must
        // have loaded as well.
        kit.idleUntil { state().items.isNotEmpty() && state().welcomeProgress.currentProgress == 16 }
        assertEquals(8, state().items.size)
        assertEquals(16, state().welcomeProgress.currentProgress)

        val travel = state().items.first { it.id == "travel" }
        val career = state().items.first { it.id == "career" }
        viewModel.intent(MotivationElementClick(travel, viewModel))
        viewModel.intent(MotivationElementClick(career, viewModel))
        // idList holds the chosen ids; two taps on different goals give two.
        kit.idleUntil { state().idList.size == 2 }
        assertEquals(setOf("travel", "career"), state().items.filter { it.isActive }.map { it.id }.toSet())
        // Career is written last, so waiting for it means the whole string is saved.
        kit.idleUntil { kit.welcomePrefs.getMotivation().contains("Career") }
        // The saved titles are joined with a comma and a space, in the order they were tapped.
        assertEquals("Travel, Career", kit.welcomePrefs.getMotivation())
    }
}
