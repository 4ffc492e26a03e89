package app.wallet

import app.navigation.CourseScreenFactory
import app.wallet.secretkey.WalletSecretKeyFragment
import app.wallet.testkit.WalletScreens
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.letmespeak.R
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import results.ResultBusProvider
import router.DeferredFactory
import valtario.ValtaRioFragment

/**
 * The wallet settings (opened by its factory; PasscodeTest reaches them through the passcode)
 * list the private key and the passcode reset; the private key row opens the secret key.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class WalletSettingsTest {
    private val screens = WalletScreens()

    @After
    fun stop() = screens.stop()

    @Test
    fun walletSettingsOpenThePrivateKey() = with(screens) {
        createWallet()
        waitFor { backend.state.accounts.values.single().walletPublicKey != null && current() !is ValtaRioFragment }
        ResultBusProvider.provide().navigateTo(DeferredFactory.create(creator = CourseScreenFactory))
        waitFor { current() is WalletSettingsFragment && activity.getString(R.string.wallet_settings_title) in texts() }
        assert(activity.getString(R.string.wallet_settings_reset_passcode_title) in texts())
        click(activity.getString(R.string.wallet_settings_private_key_title))
        waitFor { current() is WalletSecretKeyFragment }
    }
}
