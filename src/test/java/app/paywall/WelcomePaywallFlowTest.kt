package app.paywall

import android.app.Application
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import remote.RemoteRepository

/** The paywall step after the learning plan: only remote paywall_type == "subs" opens the subscription screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WelcomePaywallFlowTest {
    @Test
    fun withoutSubsPaywallTypeTheCharacterPaywallOpens() {
        // No remote config server here: paywall_type reads "", so the character paywall is chosen
        val screen = WelcomePaywallFlow(RemoteRepository(FirebaseRemoteConfig.getInstance()))() as FragmentScreen
        assertEquals("app.navigation.SupportScreenFactory", screen.screenKey)
    }
}
