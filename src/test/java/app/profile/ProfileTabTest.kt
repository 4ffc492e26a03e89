package app.profile

import app.di.AppComponent
import app.host.startup.MainHostFragment
import app.wordset.network.WordSetApi
import backend.BackendServer
import com.example.englishapp.feature.main.view.MainActivity
import com.example.englishapp.feature.profile.data.model.request.CreateProfileBody
import com.example.englishapp.feature.wordset.data.model.request.FinishWordSetBody
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.letmespeak.R
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import profile.api.ProfileApi
import stand.StandRepository
import welcome.testkit.composeTexts
import welcome.testkit.restartComposeDispatcher

/**
 * I1 and I3 on screen: the main host's profile tab shows the learner's character, level, energy,
 * balance and, once a training is finished, the learning statistic from the backend stand-in.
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

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(30, java.util.concurrent.TimeUnit.MILLISECONDS)
            if (condition()) return
            Thread.sleep(30)
        }
        throw AssertionError("no $what: ${composeTexts(activity)}")
    }

    @Test
    fun profileTabShowsTheCharacterAndItsStatistic() {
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
        waitFor("main host") { activity.supportFragmentManager.findFragmentById(R.id.container) is MainHostFragment }

        activity.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.tab_profile
        waitFor("profile") { "Learner 1" in composeTexts(activity) && "Progress" in composeTexts(activity) }
        val shown = composeTexts(activity)
        for (text in listOf("Profile", "Game balance", "My character", "Information"))
            assert(text in shown) { "$text not in $shown" }
    }
}
