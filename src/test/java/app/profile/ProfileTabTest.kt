package app.profile

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.di.AppComponent
import app.host.startup.MainHostFragment
import app.settings5.SettingsFragment
import app.wordset.network.WordSetApi
import auth.welcome.WelcomeFragment
import backend.BackendServer
import com.example.englishapp.feature.main.view.MainActivity
import com.example.englishapp.feature.profile.data.model.request.CreateProfileBody
import com.example.englishapp.feature.wordset.data.model.request.FinishWordSetBody
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.letmespeak.R
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import profile.api.ProfileApi
import stand.StandRepository
import welcome.testkit.allNodes
import welcome.testkit.clickNode
import welcome.testkit.clickText
import welcome.testkit.composeNodes
import welcome.testkit.composeRoots
import welcome.testkit.composeTexts
import welcome.testkit.restartComposeDispatcher
import welcome.testkit.text

/**
 * I1, I3, M1 and K4 on screen, from MainActivity against the backend stand-in: the main host's
 * profile tab shows the learner's character, balance and, once a training is finished, the learning
 * statistic; its settings icon opens the settings menu, whose log out (confirmed in the exit dialog)
 * ends the session and opens the auth welcome, and whose "Manage subscription" opens the store page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ProfileTabTest {
    private val backend = BackendServer.start(0).also { System.setProperty(StandRepository.PROPERTY, it.url) }
    private lateinit var activity: MainActivity

    @After
    fun tearDown() {
        restartComposeDispatcher()
        backend.stop()
        System.clearProperty(StandRepository.PROPERTY)
    }

    private fun current() = activity.supportFragmentManager.findFragmentById(R.id.container)

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(30, java.util.concurrent.TimeUnit.MILLISECONDS)
            if (condition()) return
            Thread.sleep(30)
        }
        throw AssertionError("no $what: ${current()} ${composeTexts(activity)}")
    }

    /** A guest who finished one word set, with the profile cached, opens the profile tab. */
    @Before
    fun openProfileTab() {
        restartComposeDispatcher()
        val app = AppComponent.from(RuntimeEnvironment.getApplication())
        val tokens = app.tokenHelperProvider.get()
        runBlocking {
            tokens.setAccessToken(app.retrofit.create(ProfileApi::class.java).createProfile(CreateProfileBody(tokens.getDeviceId())).token)
            val wordSets = app.retrofit.create(WordSetApi::class.java)
            val wordset = wordSets.getLexTest("1").single().wordsets!!.first()
            val ids = wordset.words!!.map { it.id }
            wordSets.finishWordSet(FinishWordSetBody(ids.joinToString(","), ids.size.toString(), "0", wordset.game_id, null, null, null, null))
            app.profileRepositoryProvider.get().refreshProfile().first()
        }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("main host") { current() is MainHostFragment }
        activity.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.tab_profile
        waitFor("profile") { "Learner 1" in composeTexts(activity) && "Progress" in composeTexts(activity) }
    }

    /** Taps the settings icon beside the profile's title. */
    private fun openSettings() {
        val title = composeNodes(activity).first { it.text() == "Profile" }
        clickNode(allNodes(title.parent!!).first { it.config.getOrNull(SemanticsActions.OnClick) != null })
        waitFor("settings") { current() is SettingsFragment && "Interface language" in composeTexts(activity) }
    }

    @Test
    fun profileTabShowsTheCharacterAndItsStatistic() {
        val shown = composeTexts(activity)
        for (text in listOf("Profile", "Game balance", "My character", "Information"))
            assert(text in shown) { "$text not in $shown" }
    }

    @Test
    fun logOutInTheExitDialogEndsTheSessionAndOpensTheAuthWelcome() {
        openSettings()
        clickText(activity, "Log out")
        waitFor("exit dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = composeRoots(ShadowDialog.getLatestDialog().window!!.decorView)
            .flatMap { allNodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        assertEquals(listOf("Do you really want to log out?", "Log out", "Stay here"), dialog.map { it.text() }.filter { it.isNotEmpty() })
        clickNode(dialog.first { it.text() == "Log out" })

        waitFor("auth welcome") { current() is WelcomeFragment }
        assertNull(AppComponent.from(RuntimeEnvironment.getApplication()).tokenHelperProvider.get().authToken())
    }

    @Test
    fun manageSubscriptionOpensTheStoresSubscriptions() {
        openSettings()
        clickText(activity, "Manage subscription")
        waitFor("store page") { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://play.google.com/store/account/subscriptions?package=com.example.englishapp", intent.dataString)
    }
}
