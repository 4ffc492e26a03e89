/*
 * Each test boots MainActivity under Robolectric against a backend server started fresh for that
 * test, then polls the fragment in R.id.container until the expected screen shows. Tests that need
 * a signed-in start save a profile through the app's DI graph before building the activity, so the
 * splash finds it on its first read. Tab checks read the bottom navigation's selected item. The
 * last test emits on the main event bus from a coroutine and idles the main looper until the
 * activity is finishing.
 */
package com.example.englishapp

import welcome.testkit.animationsOff
import com.google.android.material.bottomnavigation.BottomNavigationView
import android.content.Intent
import android.net.Uri
import app.di.AppComponent
import app.host.startup.MainHostFragment
import app.splash2.SplashFragment
import app.welcome5.WelcomeLanguageFragment
import backend.BackendServer
import com.example.englishapp.feature.main.view.MainActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.letmespeak.R
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import results.ResultBusProvider
import welcome.testkit.profileModel

/**
 * The app starts through App -> MainActivity -> SplashFragment, and the splash routes on: to
 * onboarding's first screen on a fresh install, to the main host with a cached profile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTest {

    private lateinit var backend: BackendServer

    @Before
    fun startBackend() {
        // A new server is started before every test and stopped in @After, so no test sees another
        // test's server state.
        backend = welcome.testkit.startBackend()
        animationsOff()
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun freshInstallOpensOnboarding() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(activity.application is App)
        // The splash may already have routed on by the time setup() returns, so either fragment
        // passes here; only the waitFor below pins the screen it ends on.
        assertTrue(current(activity) is SplashFragment || current(activity) is WelcomeLanguageFragment)
        waitFor { current(activity) is WelcomeLanguageFragment }
    }

    @Test
    fun cachedProfileOpensMainHost() {
        val app = RuntimeEnvironment.getApplication()
        // runBlocking lets the save finish before the activity is built, so the splash's read of
        // the store finds the profile.
        runBlocking { AppComponent.from(app).profileStoreProvider.get().saveProfile(profileModel()) }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(current(activity) is SplashFragment || current(activity) is MainHostFragment)
        waitFor { current(activity) is MainHostFragment }

        // The default tab (remote home_tab, unset here) is the first one.
        repeat(20) {
            // Twenty rounds of idling plus 50 ms sleeps, about one second in all, let the host
            // settle its tab before navView is read.
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        val navView = activity.findViewById<BottomNavigationView>(R.id.navView)
        assertEquals(R.id.tab_dialog, navView.selectedItemId)
    }

    /**
     * A `main/open?tab=` deep link opens that tab; a "result_key_tab_index" result switches tabs.
     */
    @Test
    fun deepLinkAndTabResultSwitchTabs() {
        val app = RuntimeEnvironment.getApplication()
        runBlocking { AppComponent.from(app).profileStoreProvider.get().saveProfile(profileModel()) }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("app://main/open?tab=grammar"))
        // The deep link is handed to buildActivity as the launch intent; the waitFor below expects
        // tab=grammar to select R.id.tab_grammar.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        waitFor { current(activity) is MainHostFragment }
        val navView = activity.findViewById<BottomNavigationView>(R.id.navView)
        waitFor { navView.selectedItemId == R.id.tab_grammar }

        // Sent after the deep link's tab is shown, so the change to tab_words can only come from
        // this result.
        ResultBusProvider.provide().sendResult("result_key_tab_index", "words")
        waitFor { navView.selectedItemId == R.id.tab_words }
    }

    /**
     * After the NFT-ban logout the bus's pending event closes the app.
     */
    @Test
    fun logoutAfterNftBanClosesTheApp() {
        val app = RuntimeEnvironment.getApplication()
        runBlocking { AppComponent.from(app).profileStoreProvider.get().saveProfile(profileModel()) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        @Suppress("OPT_IN_USAGE")
        GlobalScope.launch { AppComponent.from(app).mainEventBusProvider.get().pendingChannel.emit(Unit) }
        // Up to 40 rounds of 50 ms, about two seconds; return@repeat only skips that round's
        // sleep, so once finishing the remaining rounds just idle.
        repeat(40) {
            ShadowLooper.idleMainLooper()
            if (activity.isFinishing) return@repeat
            Thread.sleep(50)
        }
        assertTrue(activity.isFinishing)
    }

    private fun waitFor(condition: () -> Boolean) = welcome.testkit.waitFor(step = 0, condition = condition)

    /**
     * Null until a fragment has been added to R.id.container.
     */
    private fun current(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.container)
}
