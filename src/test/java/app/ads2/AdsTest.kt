package app.ads2

import app.di.AppComponent
import app.welcome5.WelcomeLanguageFragment
import backend.BackendServer
import com.example.englishapp.feature.main.view.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stand.StandRepository
import welcome.testkit.restartComposeDispatcher
import welcome.testkit.waitFor

/**
 * K5: with no ad loaded (the ad SDK stand-in), the app's ad controller releases a place that shows
 * an ad (the reward's collect) at once, as the program builds it from the main activity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AdsTest {
    private lateinit var backend: BackendServer

    @Before
    fun start() {
        backend = BackendServer.start()
        System.setProperty(StandRepository.PROPERTY, backend.url)
        restartComposeDispatcher()
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(StandRepository.PROPERTY)
        restartComposeDispatcher()
    }

    @Test
    fun withNoAdLoadedTheCallerIsReleased() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.supportFragmentManager.fragments.any { it is WelcomeLanguageFragment } }

        var closed = false
        AppComponent.from(activity).adsControllerProvider.get().showAd { closed = true }
        assertTrue(closed)
    }
}
