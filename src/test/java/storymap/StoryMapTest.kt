package storymap

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.host.startup.MainHostFragment
import backend.Profile
import backend.StoryRoutes
import com.example.englishapp.feature.main.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.letmespeak.R
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import welcome.testkit.BackendRule
import welcome.testkit.composeNodes
import welcome.testkit.composeTexts
import welcome.testkit.launchSignedIn
import welcome.testkit.newUser

/**
 * The main host opens on the "dialog" tab, the story map: the open locations with their
 * dialogues from the backend, the learner's cups and the next location's cloud.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StoryMapTest {
    @get:Rule
    val backend = BackendRule(compose = true)
    private lateinit var activity: MainActivity

    @Test
    fun theDialogTabShowsTheOpenLocationsWithTheLearnersCups() {
        startSignedIn(cups = 60) { StoryRoutes.progress(it)[1] = StoryRoutes.Progress(stars = 3, cups = 5) }
        waitFor { map()?.viewModel?.store?.state?.value?.allLocations?.size == 10 }
        val state = map()!!.viewModel.store.state.value
        // 60 cups open the second location (50 needed); the first dialogue without stars is the active one.
        assertEquals(2, state.availableLocations.size)
        assertEquals(listOf(12, 12), state.availableLocations.map { it.dialogs.size })
        assertEquals(2, state.activeDialogOrder)
        assertEquals(60, state.userStars)
        waitFor { composeNodes(activity).any { it.config.getOrNull(SemanticsProperties.TestTag) == "story:dialogue" } }
        val texts = composeTexts(activity)
        // The cups counter, and the cups earned / to earn of the dialogues that are open.
        assertTrue(texts.toString(), "60" in texts && "5/5" in texts && "0/5" in texts)
    }

    /** A backend account with one character holding [cups], signed in and cached as the app does. */
    private fun startSignedIn(cups: Int, progress: (Profile) -> Unit) {
        val profile = backend.state.newUser()
        profile.cups = cups
        progress(profile)
        activity = launchSignedIn(backend.state, profile)
    }

    private fun map(): StoryMapFragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.container) as? MainHostFragment)
            ?.childFragmentManager?.fragments?.filterIsInstance<StoryMapFragment>()?.firstOrNull()

    private fun waitFor(condition: () -> Boolean) = welcome.testkit.waitFor(step = 0, condition = condition)
}
