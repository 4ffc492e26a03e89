package app.wallet.result

import app.host.startup.MainHostFragment
import app.wallet.secretkey.WalletSecretKeyFragment
import app.wallet.testkit.WalletScreens
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.letmespeak.R
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A new wallet (from the profile's "Add wallet") whose key is not backed up ends on the result
 * screen with its short address; done (no wallet quest to complete at the stand-in) leaves wallet
 * creation for the profile tab it was opened from.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class WalletResultTest {
    private val screens = WalletScreens()

    @After
    fun stop() = screens.stop()

    @Test
    fun continuingWithoutABackupShowsTheNewWallet() = with(screens) {
        createWallet(::openAddWallet)
        waitFor { current() is WalletSecretKeyFragment }
        click(activity.getString(R.string.wallet_private_key_backup_to_cloud_later_button))
        val continueText = activity.getString(R.string.wallet_private_key_backup_continue_without_backup_continue_button)
        waitFor { continueText in texts() }
        click(continueText)
        waitFor { current() is WalletResultFragment }

        val key = backend.state.accounts.values.single().walletPublicKey!!
        waitFor { activity.getString(R.string.wallet_result_wallet_connected_description, key.take(4) + "…" + key.takeLast(4)) in texts() }
        click(activity.getString(R.string.reward_ready))
        // Done goes back to the root: the profile tab "Add wallet" was tapped on, its bottom bar shown, the wallet on its card
        waitFor { current() is MainHostFragment && activity.findViewById<BottomNavigationView>(R.id.navView)?.isShown == true }
        waitFor { activity.getString(R.string.profile_wallet_add_wallet_button) !in texts() && activity.getString(R.string.profile_wallet_my_wallet_title) in texts() }
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
    }
}
