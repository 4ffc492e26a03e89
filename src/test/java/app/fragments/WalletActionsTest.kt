package app.fragments

import app.di.AppComponent
import app.wallet.secretkey.WalletSecretKeyFragment
import app.wallet.testkit.WalletScreens
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.letmespeak.R
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import valtario.ValtaRioFragment

/**
 * The profile's wallet card opens the wallet actions menu (no top up while the remote market
 * flag is off); an action while the key's backup is still to be offered opens the backup prompt first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class WalletActionsTest {
    private val screens = WalletScreens()

    @After
    fun stop() = screens.stop()

    @Test
    fun profileWalletActionsOpenTheMenuAndTheBackupPromptFirst() = with(screens) {
        createWallet()
        waitFor { backend.state.accounts.values.single().walletPublicKey != null && current() !is ValtaRioFragment }
        openProfileTab()
        clickWalletActions()
        waitFor { current() is WalletActionsFragment && activity.getString(R.string.wallet_actions_send) in texts() }
        assert(activity.getString(R.string.wallet_actions_swap) in texts())
        assertFalse(activity.getString(R.string.wallet_actions_top_up) in texts())

        runBlocking { AppComponent.from(activity).walletCoreApiProvider.get().setBackupShown(false) }
        click(activity.getString(R.string.wallet_actions_send))
        waitFor { current() is WalletSecretKeyFragment }
    }
}
