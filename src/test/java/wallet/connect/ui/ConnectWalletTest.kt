package wallet.connect.ui

import app.di.AppComponent
import app.wallet.testkit.WalletScreens
import kotlinx.coroutines.runBlocking
import org.bitcoinj.core.Base58
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.letmespeak.R
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import valtario.ValtaRioFragment

/**
 * L4: "I already have a wallet" on wallet creation opens the connect screen; a text that is no key
 * is refused, a wallet's secret key is imported, bound to the account at the stand-in and kept on
 * the device, and the passcode screen opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ConnectWalletTest {
    private val screens = WalletScreens()

    @After
    fun stop() = screens.stop()

    @Test
    fun importingAWalletBySecretKey() = with(screens) {
        openCreateWallet()
        click(activity.getString(R.string.wallet_add_already_have_wallet_button))
        waitFor { current() is ConnectWalletFragment && activity.getString(R.string.connect_wallet_title) in texts() }

        // Not Base58: refused with the screen's error, nothing bound
        enterPasscode("no-key-0")
        click(activity.getString(R.string.connect_wallet_button))
        waitFor { activity.getString(R.string.connect_wallet_incorrect_key_error) in texts() }
        assertNull(backend.state.accounts.values.single().walletPublicKey)

        val keyPair = runBlocking { AppComponent.from(activity).walletDataSourceProvider.get().generateMnemonic()!! }
        val secret = Base58.encode(keyPair.secretKey)
        enterPasscode(secret)
        waitFor { activity.getString(R.string.connect_wallet_incorrect_key_error) !in texts() }
        Thread.sleep(300) // the yellow button takes one tap in 300 ms
        click(activity.getString(R.string.connect_wallet_button))
        waitFor { current() is ValtaRioFragment }
        assertEquals(Base58.encode(keyPair.publicKey), backend.state.accounts.values.single().walletPublicKey)
        assertEquals(secret, runBlocking { AppComponent.from(activity).walletCoreApiProvider.get().getSeedPhrase() })
        assertTrue(activity.getString(R.string.connect_wallet_title) !in texts())
    }
}
