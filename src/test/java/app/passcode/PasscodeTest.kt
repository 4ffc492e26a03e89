/*
 * Each test starts by creating a wallet with passcode 1234 through the shared WalletScreens
 * helper. A refused entry is checked with enterAndWaitCleared, which must see the field emptied on
 * the same fragment. An accepted entry is checked by waiting for the next screen or prompt.
 */
package app.passcode

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.di.AppComponent
import app.navigation.CourseScreenFactory
import app.settings5.SettingsFragment
import app.wallet.WalletSettingsFragment
import app.wallet.testkit.WalletScreens
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.letmespeak.R
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passcode.reset.ResetPasscodeFragment
import results.ResultBusProvider
import router.DeferredFactory
import valtario.ValtaRioFragment
import welcome.testkit.allNodes
import welcome.testkit.clickNode
import welcome.testkit.composeNodes
import welcome.testkit.text

/**
 * The settings' wallet entry asks the wallet's passcode (a wrong one is refused, the right one opens the wallet
 * settings), and the wallet settings' reset asks the old passcode, then the new one twice, and stores it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PasscodeTest {
    /**
     * JUnit builds a new instance for every test, so each test gets its own WalletScreens, which
     * stop tears down afterwards.
     */
    private val screens = WalletScreens()

    @After
    fun stop() = screens.stop()

    @Test
    fun theWalletEntryAsksThePasscode() = with(screens) {
        createWalletWith1234()
        openProfileTab()
        // The settings entry has no text of its own, so the test clicks the first clickable node
        // under the profile title's parent.
        val title = composeNodes(activity).first { it.text() == activity.getString(R.string.main_profile) }
        clickNode(allNodes(title.parent!!).first { it.config.getOrNull(SemanticsActions.OnClick) != null })
        waitFor { current() is SettingsFragment && activity.getString(R.string.settings_wallet) in texts() }
        click(activity.getString(R.string.settings_wallet))
        waitFor { current() is EnterPasscodeFragment && activity.getString(R.string.enter_passcode_title) in texts() }

        enterAndWaitCleared("0000")
        assertTrue(current() is EnterPasscodeFragment)
        enterPasscode("1234")
        waitFor { current() is WalletSettingsFragment }
    }

    @Test
    fun theResetStoresTheNewPasscode() = with(screens) {
        createWalletWith1234()
        // Skips the settings menu by navigating through the result bus to the deferred
        // CourseScreenFactory screen, which the next wait expects to be the wallet settings.
        ResultBusProvider.provide().navigateTo(DeferredFactory.create(creator = CourseScreenFactory))
        waitFor { current() is WalletSettingsFragment }
        click(activity.getString(R.string.wallet_settings_reset_passcode_title))
        waitFor { current() is ResetPasscodeFragment }

        // The reset shows three prompts in order: old, new and confirm. A wrong entry keeps its
        // prompt, and the check is that the prompt's description is still shown.
        enterAndWaitCleared("9999")
        assertTrue(activity.getString(R.string.reset_passcode_type_old_description) in texts())
        enterPasscode("1234")
        waitFor { activity.getString(R.string.reset_passcode_type_new_description) in texts() }
        enterPasscode("5678")
        waitFor { activity.getString(R.string.reset_passcode_type_confirm_description) in texts() }
        // A confirmation that differs from 5678 is refused, so the new passcode is taken only when
        // it is typed the same way twice.
        enterAndWaitCleared("5679")
        assertTrue(activity.getString(R.string.reset_passcode_type_confirm_description) in texts())
        enterPasscode("5678")
        waitFor { current() is WalletSettingsFragment }

        // The result is checked at the wallet core: afterwards only the new passcode opens the
        // imported wallet.
        val wallet = AppComponent.from(activity).walletCoreApiProvider.get()
        assertTrue(runBlocking { wallet.isWalletImported("5678") })
        assertFalse(runBlocking { wallet.isWalletImported("1234") })
    }

    private fun WalletScreens.createWalletWith1234() {
        createWallet()
        // Waits until the backend's only account has a public key and ValtaRioFragment is no
        // longer current.
        waitFor { backend.state.accounts.values.single().walletPublicKey != null && current() !is ValtaRioFragment }
    }

    /** Enters a refused passcode: the field shows it, then is emptied again on the same screen. */
    private fun WalletScreens.enterAndWaitCleared(digits: String) {
        val screen = current()
        enterPasscode(digits)
        // The field may be emptied before a poll ever sees the digits, so the first wait accepts
        // either state and the second requires the empty one.
        waitFor { fieldText() == digits || fieldText().isEmpty() }
        waitFor { fieldText().isEmpty() }
        // Compares identity rather than type, so it also catches navigation to a new instance of
        // the same fragment.
        assertTrue(current() === screen)
    }

    private fun WalletScreens.fieldText() = composeNodes(activity)
        .first { it.config.getOrNull(SemanticsActions.SetText) != null }
        .config.getOrNull(SemanticsProperties.EditableText)?.text.orEmpty()
}
