/*
 * Drives ContentViewModel directly, with no fragment, through WelcomeTestKit. A shared helper
 * builds the view model from a saved-state argument, waits for the topic list, picks two topics
 * and checks both state and prefs. Each test then sends the continue action and reads the last
 * forward command. The remote show_welcome_microphone default picks the next screen. The test that
 * needs the flag sets it first, and tearDown resets it.
 */
package app.ui.fragments

import androidx.lifecycle.SavedStateHandle
import app.analytics.Analytics
import app.onboarding.OnboardingStepMapperImpl
import app.platform.AndroidStringResources
import app.repository.WordsRepositoryImpl
import app.speaknow.SpeakNowArg
import app.welcome.arg.ContentArg
import com.example.englishapp.feature.welcome.content.view.ContentViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.orbitmvi.orbit.syntax.simple.intent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prinerel.arg.PrineRelArg
import remote.RemoteRepository
import welcome.progress.WelcomeProgressModel
import welcome.testkit.WelcomeTestKit

/**
 * The interests screen lists the topics, picked topic ids and titles are saved, and continue
 * goes to the microphone screen when remote show_welcome_microphone is on, else to the
 * vocabulary check.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContentJobTest {

    /**
     * Turns the flag back off, so a test run after the microphone test still takes the vocabulary
     * path.
     */
    @After
    fun tearDown() = FirebaseRemoteConfig.getInstance().setDefaults(mapOf("show_welcome_microphone" to false))

    private fun pickTravelAndFood(kit: WelcomeTestKit): ContentViewModel {
        // The argument's WelcomeProgressModel(100, 16) shows up in state as currentProgress 24, as
        // asserted below, rather than either given number.
        val viewModel = ContentViewModel(
            SavedStateHandle(mapOf("arg_content" to ContentArg(WelcomeProgressModel(100, 16)))),
            kit.welcomeState,
            AndroidStringResources(kit.context),
            Analytics(),
            WordsRepositoryImpl(RemoteRepository(FirebaseRemoteConfig.getInstance())),
            kit.router,
            OnboardingStepMapperImpl(),
            kit.dialogPlayer,
        )
        val state = { viewModel.store.state.value }
        viewModel.intent { }
        // Topics load asynchronously, so the kit idles until items arrive before anything reads
        // them.
        kit.idleUntil { state().items.isNotEmpty() }
        // The topic count is fixed at 11, so changing the topic set breaks this check.
        assertEquals(11, state().items.size)
        assertEquals(24, state().welcomeProgress.currentProgress)
        val travel = state().items.first { it.type == "travel" }
        val food = state().items.first { it.type == "food" }
        // Each click runs inside an intent, which hands its scope to OnElementClickCoroutine as
        // this; travel is clicked before food.
        viewModel.intent { OnElementClickCoroutine(travel, viewModel, this) }
        viewModel.intent { OnElementClickCoroutine(food, viewModel, this) }
        // Ids are saved as a ", "-joined string in click order, travel 1 then food 3 giving "1,
        // 3". The wait covers the asynchronous save.
        kit.idleUntil { kit.welcomePrefs.getContentIds() == "1, 3" }
        assertEquals(listOf(1, 3), state().idList)
        assertTrue(state().items.filter { it.isActive }.map { it.type } == listOf("travel", "food"))
        assertEquals("1, 3", kit.welcomePrefs.getContentIds())
        // Titles are joined the same way and in the same order as the ids.
        assertEquals("Travel, Food", kit.welcomePrefs.getContentTopic())
        return viewModel
    }

    @Test
    fun continueGoesToTheVocabularyCheck() {
        val kit = WelcomeTestKit()
        val viewModel = pickTravelAndFood(kit)
        viewModel.intent(ContinueClickedAction(viewModel))
        // lastForward gives the fragment class name and arguments of the most recent forward
        // navigation.
        val opened = kit.lastForward()
        assertEquals("prinerel.view.PrineRelFragment", opened.fragment)
        // The vocabulary check receives the progress the content screen showed, 24.
        assertEquals(24, opened.arguments.getParcelable<PrineRelArg>("arg_check_vocabulary")!!.welcomeProgress.currentProgress)
    }

    @Test
    fun continueGoesToTheMicrophoneWhenRemoteSaysSo() {
        // Set before the kit and view model are built, so continue sees the flag on.
        FirebaseRemoteConfig.getInstance().setDefaults(mapOf("show_welcome_microphone" to true))
        val kit = WelcomeTestKit()
        val viewModel = pickTravelAndFood(kit)
        viewModel.intent(ContinueClickedAction(viewModel))
        val opened = kit.lastForward()
        assertEquals("app.welcome.speak.SpeakNowFragment", opened.fragment)
        // Only the argument's presence is checked, not its contents.
        assertTrue(opened.arguments.getParcelable<SpeakNowArg>("arg_speak_now") != null)
    }
}
