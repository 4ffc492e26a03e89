package grammar

import androidx.compose.ui.ExperimentalComposeUiApi
import app.di.AppComponent
import app.host.startup.MainHostFragment
import backend.BackendServer
import backend.Profile
import com.dropbox.android.external.store4.fresh
import com.example.englishapp.feature.main.view.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.letmespeak.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stand.StandRepository
import welcome.testkit.composeRoots
import welcome.testkit.composeTexts
import welcome.testkit.restartComposeDispatcher

/** The grammar tests' way in: a signed-in learner on the backend stand-in, the main host, its grammar tab. */
class GrammarKit {
    val backend: BackendServer = BackendServer.start()
    lateinit var activity: MainActivity
    lateinit var profile: Profile

    init {
        System.setProperty(StandRepository.PROPERTY, backend.url)
        restartComposeDispatcher()
    }

    fun stop() {
        backend.stop()
        System.clearProperty(StandRepository.PROPERTY)
        restartComposeDispatcher()
    }

    /** Starts the app signed in and opens the grammar tab of the main host. */
    fun openGrammarTab() {
        val state = backend.state
        val account = state.newAccount().also { it.login = "user@example.com"; it.password = "secret1" }
        profile = Profile(state.newId(), account, 1, state.now(), state.content).also { account.profiles += it }
        val app = AppComponent.from(RuntimeEnvironment.getApplication())
        app.tokenHelperProvider.get().saveToken(state.issueToken(account, profile))
        runBlocking { app.profileRepositoryProvider.get().profileStore.value.fresh(Unit) }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { current() is MainHostFragment && current()!!.view != null }
        current()!!.requireView().findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.tab_grammar
    }

    fun current() = activity.supportFragmentManager.findFragmentById(R.id.container)

    fun texts() = composeTexts(activity)

    @OptIn(ExperimentalComposeUiApi::class)
    fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(activity.mainLooper).idleFor(Duration.ofMillis(50))
            composeRoots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
            if (condition()) return
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }
}
