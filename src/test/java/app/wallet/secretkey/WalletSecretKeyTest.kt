/*
 * Signs in a Google account with the app-folder scope before creating the wallet through
 * WalletScreens. It then waits for the wallet core's seed phrase to appear on the secret key
 * screen and taps backup, then confirm. A recording navigator is swapped in just before
 * confirming, so the next command is collected for inspection. Last, the test builds its own Drive
 * client, finds the file by name and expects the seed phrase as its content.
 */
package app.wallet.secretkey

import app.di.AppComponent
import app.drive.DriveBackupClient
import app.wallet.solana.TransactionSigner
import app.wallet.testkit.WalletScreens
import com.github.terrakok.cicerone.Forward
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import googlesignin.DefaultGoogleSignInWrapper
import googlesignin.GoogleDriveCredentialsProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.letmespeak.R
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The new wallet's secret key screen. Backing up to Google Drive signs in, asks to confirm the
 * account and keeps the key in that account's Drive app folder (the Drive stand-in); the wallet
 * result screen follows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class WalletSecretKeyTest {
    private val screens = WalletScreens()

    @After
    fun stop() {
        // Cleared before the screens stop, so the next test starts with no signed-in account.
        GoogleSignIn.signedInAccount = null
        screens.stop()
    }

    @Test
    fun backingUpTheNewKeyToGoogleDrive() = with(screens) {
        GoogleSignIn.signedInAccount = GoogleSignInAccount("id", "learner@gmail.test", setOf(Scope("https://www.googleapis.com/auth/drive.appdata")))
        createWallet()
        waitFor { current() is WalletSecretKeyFragment }
        val secret = runBlocking { AppComponent.from(activity).walletCoreApiProvider.get().getSeedPhrase() }
        waitFor { secret in texts() }

        click(activity.getString(R.string.wallet_private_key_backup_to_google_drive_button))
        waitFor { "learner@gmail.test" in texts() }
        // The navigator is replaced before the confirm tap, so commands from that tap are only
        // recorded, not executed.
        val recorded = recordNavigation()
        click(activity.getString(R.string.backup_google_drive_backup_to_this_account_button))
        waitFor { recorded.isNotEmpty() }
        // Exactly one command is expected, a Forward to the wallet result screen factory.
        assertEquals("app.navigation.WalletResultScreenFactory", (recorded.single() as Forward).screen.screenKey)

        // The backup file is named after the profile
        val drive = DriveBackupClient(GoogleDriveCredentialsProvider(activity, DefaultGoogleSignInWrapper(activity)))
        val name = TransactionSigner().sha256Hex("private_key_" + backend.state.accounts.values.single().ampId)
        assertEquals(secret, drive.readFileContent(drive.findFileIdByName(name)!!))
    }
}
