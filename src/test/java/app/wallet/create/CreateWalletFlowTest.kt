package app.wallet.create

import app.di.AppComponent
import app.wallet.secretkey.WalletSecretKeyFragment
import app.wallet.testkit.WalletScreens
import kotlinx.coroutines.runBlocking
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
 * "Buy character" on the character paywall for a new user (a guest) without a wallet opens wallet
 * creation; a new wallet asks for a passcode twice, then is created and bound to the account.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CreateWalletFlowTest {
    private val screens = WalletScreens()

    @After
    fun stop() = screens.stop()

    @Test
    fun creatingAWalletFromThePaywall() = with(screens) {
        openCreateWallet()
        assertTrue(activity.getString(R.string.wallet_add_wallet_title) in texts())
        click(activity.getString(R.string.wallet_add_create_new_wallet_button))
        waitFor { current() is ValtaRioFragment }

        enterPasscode("1234")
        waitFor { activity.getString(R.string.wallet_passcode_confirm_password) in texts() }
        // A different second entry is refused and asked again
        enterPasscode("1243")
        waitFor { activity.getString(R.string.wallet_passcodes_dont_match_error) in texts() }
        assertNull(backend.state.accounts.values.single().walletPublicKey)

        enterPasscode("1234")
        // The new key pair is bound to the account at the stand-in; its secret key is shown for the backup
        waitFor { current() is WalletSecretKeyFragment }
        val wallet = runBlocking { AppComponent.from(activity).walletCoreApiProvider.get().getWalletSettings() }!!
        assertEquals(backend.state.accounts.values.single().walletPublicKey, wallet.publicKey)
        val secret = runBlocking { AppComponent.from(activity).walletCoreApiProvider.get().getSeedPhrase() }
        waitFor { secret in texts() }
    }
}
