package app.wallet.backup

import app.di.AppComponent
import app.drive.DriveBackupClient
import app.wallet.solana.TransactionSigner
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import googlesignin.DefaultGoogleSignInWrapper
import googlesignin.GoogleDriveCredentialsProvider
import kotlinx.coroutines.runBlocking
import logging.Logger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import wallet3.signUp
import welcome.testkit.startBackend
import welcome.testkit.stopBackend

/**
 * The wallet key backup over the Drive stand-in: the signed-in Google account's app
 * folder keeps the key the app uploads, under a name derived from the profile.
 */
@RunWith(RobolectricTestRunner::class)
class WalletBackupRepositoryTest {
    /**
     * Property initializers run in order, so the backend is up before the app component and its
     * providers are read.
     */
    private val backend = startBackend()
    private val context = RuntimeEnvironment.getApplication()
    private val app = AppComponent.from(context)
    private val wallet = app.walletCoreApiProvider.get()
    private val backup = WalletBackupRepositoryImpl(Logger, app.profileRepositoryProvider.get(), wallet, TransactionSigner(),
        EncryptedBackupFileService(context, TransactionSigner()),
        DriveBackupClient(GoogleDriveCredentialsProvider(context, DefaultGoogleSignInWrapper(context))))

    @After
    fun stop() {
        GoogleSignIn.signedInAccount = null
        stopBackend(backend)
    }

    @Test
    fun keyIsUploadedFoundReadBackAndDeleted() = runBlocking {
        // A signed-up profile is needed first, since the backup name is derived from the profile.
        signUpWithWallet("ann@mail.test")
        GoogleSignIn.signedInAccount = GoogleSignInAccount("id", "ann@gmail.test", setOf(Scope("https://www.googleapis.com/auth/drive.appdata")))
        assertNull(backup.find())

        // upload returns the file id that find later yields for the same account.
        val id = backup.upload()
        assertEquals(id, backup.find())
        // The uploaded content reads back as the wallet's seed phrase.
        assertEquals(wallet.getSeedPhrase(), backup.download(id))

        // Another Google account has its own app folder
        GoogleSignIn.signedInAccount = GoogleSignInAccount("id", "bob@gmail.test", setOf(Scope("https://www.googleapis.com/auth/drive.appdata")))
        assertNull(backup.find())
        GoogleSignIn.signedInAccount = GoogleSignInAccount("id", "ann@gmail.test", setOf(Scope("https://www.googleapis.com/auth/drive.appdata")))
        // Switching back to ann first matters, because the file lives in that account's folder.
        backup.delete(id)
        assertNull(backup.find())
    }

    @Test
    fun driveNeedsAnAccountWithTheAppFolderScope() = runBlocking {
        signUpWithWallet("ann@mail.test")
        // With no signed-in account, upload fails with IllegalStateException.
        assertTrue(runCatching { backup.upload() }.exceptionOrNull() is IllegalStateException)
        GoogleSignIn.signedInAccount = GoogleSignInAccount("id", "ann@gmail.test")
        // An account without the drive.appdata scope makes find fail with a message naming that
        // scope.
        assertEquals("Permission required https://www.googleapis.com/auth/drive.appdata", runCatching { backup.find() }.exceptionOrNull()?.message)
    }

    private suspend fun signUpWithWallet(email: String) {
        signUp(app, email)
        wallet.getSelectedWallet()
    }
}
