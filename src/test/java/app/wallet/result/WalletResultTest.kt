package app.wallet.result

import app.wallet.secretkey.WalletSecretKeyFragment
import app.wallet.testkit.WalletScreens
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.letmespeak.R
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * L6: a new wallet whose key is not backed up ends on the result screen with its short address;
 * done (no wallet quest to complete at the stand-in) closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class WalletResultTest {
    private val screens = WalletScreens()

    @After
    fun stop() = screens.stop()

    @Test
    fun continuingWithoutABackupShowsTheNewWallet() = with(screens) {
        createWallet()
        waitFor { current() is WalletSecretKeyFragment }
        click(activity.getString(R.string.wallet_private_key_backup_to_cloud_later_button))
        val continueText = activity.getString(R.string.wallet_private_key_backup_continue_without_backup_continue_button)
        waitFor { continueText in texts() }
        click(continueText)
        waitFor { current() is WalletResultFragment }

        val key = backend.state.accounts.values.single().walletPublicKey!!
        waitFor { activity.getString(R.string.wallet_result_wallet_connected_description, key.take(4) + "…" + key.takeLast(4)) in texts() }
        click(activity.getString(R.string.reward_ready))
        waitFor { current() is WalletSecretKeyFragment }
    }
}
