package app.wallet.create

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.di.AppComponent
import app.paywall.WelcomePaywallFlow
import app.paywall.choose.PaywallChooseCharacterFragment
import app.welcome5.WelcomeLanguageFragment
import backend.BackendServer
import com.example.englishapp.feature.main.view.MainActivity
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Navigator
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.letmespeak.R
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import remote.RemoteRepository
import results.ResultBusProvider
import stand.StandRepository
import valtario.ValtaRioFragment
import welcome.testkit.clickText
import welcome.testkit.composeNodes
import welcome.testkit.composeRoots
import welcome.testkit.composeTexts
import welcome.testkit.restartComposeDispatcher

/**
 * L2 and L3: "Buy character" on the character paywall for a user without a wallet opens wallet
 * creation; a new wallet asks for a passcode twice, then is created and bound to the account.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CreateWalletFlowTest {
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
    fun creatingAWalletFromThePaywall() {
        openCreateWallet()
        assertTrue(activity.getString(R.string.wallet_add_wallet_title) in composeTexts(activity))
        clickText(activity, activity.getString(R.string.wallet_add_create_new_wallet_button))
        waitFor { current() is ValtaRioFragment }

        enterPasscode("1234")
        waitFor { activity.getString(R.string.wallet_passcode_confirm_password) in composeTexts(activity) }
        // A different second entry is refused and asked again
        enterPasscode("1243")
        waitFor { activity.getString(R.string.wallet_passcodes_dont_match_error) in composeTexts(activity) }
        assertNull(backend.state.accounts.values.single().walletPublicKey)

        val recorded = recordNavigation()
        enterPasscode("1234")
        waitFor { recorded.isNotEmpty() }
        // The new key pair is bound to the account at the stand-in, and its backup comes next
        val wallet = runBlocking { AppComponent.from(activity).walletCoreApiProvider.get().getWalletSettings() }!!
        assertEquals(backend.state.accounts.values.single().walletPublicKey, wallet.publicKey)
        assertTrue(wallet.hasSecretKey)
        assertEquals("app.navigation.WalletSecretScreenFactory", (recorded.single() as Forward).screen.screenKey)
    }

    /** A registered learner finishes onboarding; the character paywall's buy opens wallet creation. */
    private fun openCreateWallet() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { current() is WelcomeLanguageFragment }
        waitFor { AppComponent.from(activity).tokenHelperProvider.get().authToken() != null }
        backend.state.accounts.values.single().login = "learner@example.com"
        ResultBusProvider.provide().navigateTo(WelcomePaywallFlow(RemoteRepository(FirebaseRemoteConfig.getInstance()))())
        waitFor { current() is PaywallChooseCharacterFragment && composeTexts(activity).any { it.endsWith(" USDC") } }
        clickText(activity, activity.getString(R.string.paywall_choose_buy))
        waitFor { current() is CreateWalletFragment }
    }

    private fun enterPasscode(digits: String) {
        val field = composeNodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(digits))
    }

    private fun recordNavigation() = mutableListOf<Command>().also { recorded ->
        ResultBusProvider.navigatorHolder().removeNavigator()
        ResultBusProvider.navigatorHolder().setNavigator(object : Navigator {
            override fun applyCommands(commands: Array<out Command>) {
                recorded += commands
            }
        })
    }

    private fun current() = activity.supportFragmentManager.findFragmentById(R.id.container)

    @OptIn(ExperimentalComposeUiApi::class)
    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(activity.mainLooper).idleFor(Duration.ofMillis(50))
            composeRoots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
            if (condition()) return
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }
}
