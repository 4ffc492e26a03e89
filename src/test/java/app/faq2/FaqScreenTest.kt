package app.faq2

import android.webkit.WebView
import app.navigation.InfoScreen
import app.splash2.SplashFragment
import backend.BackendServer
import com.example.englishapp.feature.main.view.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.letmespeak.R
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import results.ResultBusProvider
import router.DeferredFactory
import stand.StandRepository
import welcome.testkit.restartComposeDispatcher

/** N1: the FAQ screen, opened through its factory on the app's router, loads the FAQ page for the app's language; back leaves it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FaqScreenTest {
    private lateinit var backend: BackendServer
    private lateinit var activity: MainActivity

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
    fun faqLoadsThePageInItsLanguageAndBackLeaves() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { current() != null && current() !is SplashFragment }
        val before = current()
        ResultBusProvider.provide().navigateTo(DeferredFactory.create(clearContainer = false, creator = InfoScreen))
        waitFor { current() is FaqFragment }
        val web = shadowOf(current()!!.requireView().findViewById<WebView>(R.id.webView))
        waitFor { web.lastLoadedUrl != null }
        assertEquals("https://support.example/faq/mobile?lng=en&layout=none", web.lastLoadedUrl)
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { "support_faq" in it.msg })

        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { current() === before }
    }

    private fun current() = activity.supportFragmentManager.findFragmentById(R.id.container)

    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(50)
        }
        assertTrue("timed out", condition())
    }
}
