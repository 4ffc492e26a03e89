package wallet.connect.ui

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.di.AppComponent
import app.drive.DriveBackupClient
import app.navigation.CourseScreenFactory
import app.wallet.WalletSettingsFragment
import app.wallet.result.WalletResultFragment
import app.wallet.solana.TransactionSigner
import app.wallet.testkit.WalletScreens
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import googlesignin.DefaultGoogleSignInWrapper
import googlesignin.GoogleDriveCredentialsProvider
import java.io.File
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import passcode.reset.ResetPasscodeFragment
import results.ResultBusProvider
import router.DeferredFactory
import valtario.ValtaRioFragment
import welcome.testkit.allNodes
import welcome.testkit.composeRoots

/**
 * "I already have a wallet" on wallet creation opens the connect screen; a text that is no key
 * is refused, a wallet's secret key is imported, bound to the account at the stand-in and kept on
 * the device, and the passcode screen opens, then the result screen; "Restore from Google Drive" signs in to Google and reads the key
 * backed up in that account's Drive app folder. "Forgot passcode?" on the reset asks the wallet's key, then a new passcode.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ConnectWalletTest {
    private val screens = WalletScreens()

    @After
    fun stop() {
        GoogleSignIn.signedInAccount = null
        screens.stop()
    }

    @Test
    fun importingAWalletBySecretKey() = with(screens) {
        openCreateWallet()
        click(activity.getString(R.string.wallet_add_already_have_wallet_button))
        waitFor { current() is ConnectWalletFragment && activity.getString(R.string.connect_wallet_title) in texts() }

        // Not Base58: refused with the screen's error, nothing bound
        enterKey("no-key-0")
        click(activity.getString(R.string.connect_wallet_button))
        waitFor { activity.getString(R.string.connect_wallet_incorrect_key_error) in texts() }
        assertNull(backend.state.accounts.values.single().walletPublicKey)

        val keyPair = runBlocking { AppComponent.from(activity).walletDataSourceProvider.get().generateMnemonic()!! }
        val secret = Base58.encode(keyPair.secretKey)
        enterKey(secret)
        waitFor { activity.getString(R.string.connect_wallet_incorrect_key_error) !in texts() }
        Thread.sleep(300) // the yellow button takes one tap in 300 ms
        click(activity.getString(R.string.connect_wallet_button))
        waitFor { current() is ValtaRioFragment }
        assertEquals(Base58.encode(keyPair.publicKey), backend.state.accounts.values.single().walletPublicKey)
        assertEquals(secret, runBlocking { AppComponent.from(activity).walletCoreApiProvider.get().getSeedPhrase() })
        assertTrue(activity.getString(R.string.connect_wallet_title) !in texts())
        passcodeTwiceShowsTheResult(Base58.encode(keyPair.publicKey))
    }

    @Test
    fun restoringAWalletFromTheGoogleDriveBackup() = with(screens) {
        openCreateWallet()
        // A key backed up to the Google account's Drive app folder under the profile's name, as the backup repository names it
        val keyPair = runBlocking { AppComponent.from(activity).walletDataSourceProvider.get().generateMnemonic()!! }
        val google = GoogleSignInAccount("google-id-token", "learner@gmail.test", setOf(Scope("https://www.googleapis.com/auth/drive.appdata")))
        GoogleSignIn.signedInAccount = google
        val name = TransactionSigner().sha256Hex("private_key_" + backend.state.accounts.values.single().ampId)
        val file = File.createTempFile("key", null).apply { writeText(Base58.encode(keyPair.secretKey)) }
        DriveBackupClient(GoogleDriveCredentialsProvider(activity, DefaultGoogleSignInWrapper(activity))).uploadFile(file, name)
        GoogleSignIn.signedInAccount = null

        click(activity.getString(R.string.wallet_add_already_have_wallet_button))
        waitFor { current() is ConnectWalletFragment && activity.getString(R.string.connect_wallet_title) in texts() }
        click(activity.getString(R.string.wallet_private_key_restore_from_google_drive))
        waitFor { activity.getString(R.string.backup_google_drive_log_in_to_google_account_button) in texts() }
        click(activity.getString(R.string.backup_google_drive_log_in_to_google_account_button))
        // The sign-in returns the Google account, and the restore reads its backup into the key field
        var started: Intent? = null
        waitFor { shadowOf(activity).peekNextStartedActivityForResult()?.also { started = it.intent } != null }
        GoogleSignIn.signedInAccount = google
        shadowOf(activity).receiveResult(started!!, Activity.RESULT_OK, Intent())
        waitFor { (current() as ConnectWalletFragment).viewModel.store.state.value.data == Base58.encode(keyPair.secretKey) }
        Thread.sleep(300) // the yellow button takes one tap in 300 ms
        click(activity.getString(R.string.connect_wallet_button))
        waitFor { current() is ValtaRioFragment }
        assertEquals(Base58.encode(keyPair.publicKey), backend.state.accounts.values.single().walletPublicKey)
        passcodeTwiceShowsTheResult(Base58.encode(keyPair.publicKey))
    }

    @Test
    fun aForgottenPasscodeIsResetWithTheSecretKey() = with(screens) {
        createWallet()
        waitFor { backend.state.accounts.values.single().walletPublicKey != null && current() !is ValtaRioFragment }
        val wallet = AppComponent.from(activity).walletCoreApiProvider.get()
        val secret = runBlocking { wallet.getSeedPhrase() }
        ResultBusProvider.provide().navigateTo(DeferredFactory.create(creator = CourseScreenFactory))
        waitFor { current() is WalletSettingsFragment }
        click(activity.getString(R.string.wallet_settings_reset_passcode_title))
        waitFor { current() is ResetPasscodeFragment }
        click(activity.getString(R.string.reset_passcode_forgot_passcode_title))
        waitFor { current() is ConnectWalletFragment && activity.getString(R.string.reconnect_wallet_title) in texts() }

        enterKey(secret)
        waitFor { (current() as ConnectWalletFragment).viewModel.store.state.value.data == secret }
        click(activity.getString(R.string.reconnect_wallet_button))
        waitFor { current() is ValtaRioFragment }
        enterKey("5678")
        waitFor { activity.getString(R.string.wallet_passcode_confirm_password) in texts() }
        enterKey("5678")
        waitFor { current() is WalletSettingsFragment }
        assertTrue(runBlocking { wallet.isWalletImported("5678") })
    }

    /** The passcode taken twice, the import ends as the creation does: the result screen with the wallet's short address. */
    private fun WalletScreens.passcodeTwiceShowsTheResult(key: String) {
        enterKey("1234")
        waitFor { activity.getString(R.string.wallet_passcode_confirm_password) in texts() }
        enterKey("1234")
        waitFor { current() is WalletResultFragment }
        waitFor { activity.getString(R.string.wallet_result_wallet_connected_description, key.take(4) + "…" + key.takeLast(4)) in texts() }
    }

    /** Types into the current screen's field (the screen below may hold a field too). */
    private fun WalletScreens.enterKey(text: String) {
        val field = composeRoots(current()!!.requireView()).flatMap { allNodes(it.semanticsOwner.rootSemanticsNode) }
            .first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }
}
