package wallet3

import app.di.AppComponent
import app.wallet4.WalletBackupPromptInteractor
import app.wallet5.WalletDataClearer
import com.example.englishapp.feature.profile.data.model.request.AuthPersonBody
import com.example.englishapp.feature.profile.data.model.request.CreateProfileBody
import com.example.englishapp.feature.profile.data.model.request.TokenBody
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import money.exceptions.UnexpectedStateException
import org.bitcoinj.core.Base58
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import profile.api.ProfileApi
import retrofit2.HttpException
import welcome.testkit.startBackend
import welcome.testkit.stopBackend

/** The wallet core as the program builds it (AppComponent.walletCoreApiProvider), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class WalletRepositoryTest {
    private val backend = startBackend()
    private val app = AppComponent.from(RuntimeEnvironment.getApplication())
    private val api = app.getRetrofit().create(ProfileApi::class.java)
    private val wallet = app.walletCoreApiProvider.get()

    @After
    fun stop() {
        stopBackend(backend)
    }

    private suspend fun signUp(email: String) = signUp(app, email)

    @Test
    fun createdWalletIsConnectedAtTheBackendAndItsKeyExportable() = runBlocking {
        signUp("ann@mail.test")
        // A fresh profile has no wallet yet.
        assertNull(wallet.getWalletSettings())

        // The first call creates the wallet; the last assertion shows a second call is refused.
        val keys = wallet.getSelectedWallet()
        val publicKey = Base58.encode(keys.publicKey)

        assertEquals(publicKey, api.getAuthProfile().walletPublicKey)
        assertEquals(publicKey, wallet.getWalletSettings()!!.publicKey)
        assertTrue(wallet.getWalletSettings()!!.hasSecretKey)
        // The exported "seed phrase" is the Base58 secret key, not a list of words.
        assertEquals(Base58.encode(keys.secretKey), wallet.getSeedPhrase())
        assertEquals("User already has wallet", runCatching { wallet.getSelectedWallet() }.exceptionOrNull()?.message)
    }

    @Test
    fun keysAreStoredOnlyWhenTheyDeriveTheProfilesWallet() = runBlocking {
        signUp("ann@mail.test")
        val secret = Base58.encode(wallet.getSelectedWallet().secretKey)
        // The secret key is kept in preferences under "user_prefix_" plus the profile's ampId;
        // removing it leaves the profile with a wallet but no key here.
        val stored = "user_prefix_" + api.getProfile().ampId
        app.preferencesProvider.get().edit().remove(stored).commit()
        // another device: the profile has its wallet, this one no key for it
        assertFalse(wallet.getWalletSettings()!!.hasSecretKey)

        val other = Base58.encode(app.walletDataSourceProvider.get().generateMnemonic()!!.secretKey)
        // A key that derives a different wallet is rejected with UnexpectedStateException, and
        // nothing is stored.
        assertTrue(runCatching { wallet.signTransaction(other, true) }.exceptionOrNull() is UnexpectedStateException)
        assertFalse(wallet.getWalletSettings()!!.hasSecretKey)
        // The profile's own key is accepted and stored.
        wallet.signTransaction(secret, true)
        assertTrue(wallet.getWalletSettings()!!.hasSecretKey)

        // a wallet of another account: the backend refuses it, the key is dropped and the error rethrown
        signUp("bob@mail.test")
        // Bob is now signed in and tries to take Ann's wallet.
        val error = runCatching { wallet.getWalletByName(secret) }.exceptionOrNull()
        assertEquals(409, (error as HttpException).code())
        // After the 409 the profile has no wallet, and no key remains under Bob's ampId.
        assertNull(api.getAuthProfile().walletPublicKey)
        assertNull(wallet.getWalletSettings())
        assertNull(app.preferencesProvider.get().getString("user_prefix_" + api.getProfile().ampId, null))
    }

    @Test
    fun passcodeAndBackupFlagAreClearedByTheExitCleaners() = runBlocking {
        signUp("ann@mail.test")
        val backup = WalletBackupPromptInteractor(AppComponent.getDispatcherProvider(app).get(), wallet)
        // While no passcode is saved, any code passes.
        assertTrue(wallet.isWalletImported("1234"))
        wallet.savePasscode("1234")
        assertTrue(wallet.isWalletImported("1234"))
        assertFalse(wallet.isWalletImported("0000"))
        // Storing false makes isBackupShown false; after clearIsBackupShown it answers true again.
        backup.setBackupShown(false)
        assertFalse(backup.isBackupShown())

        WalletDataClearer(wallet).clearAll()
        backup.clearIsBackupShown()

        // After clearAll there is no passcode, so any code passes again.
        assertTrue(wallet.isWalletImported("0000"))
        assertTrue(backup.isBackupShown())
    }
}

/** Signs up [email] on a new guest profile and loads its profile into the app's store. */
internal suspend fun signUp(app: AppComponent, email: String) {
    // The Retrofit and token helper come from the same component, so the tokens stored here are
    // the app's own.
    val api = app.getRetrofit().create(ProfileApi::class.java)
    val tokens = AppComponent.getTokenHelperProvider(app).get()
    // A guest profile is created for this device, and its access token is stored before the later
    // calls.
    val access = api.createProfile(CreateProfileBody(tokens.getDeviceId()))
    tokens.setAccessToken(access.token)
    // The refresh token is obtained with the guest's access token and the same device id.
    tokens.setRefreshToken(api.getToken(TokenBody(access.token, tokens.getDeviceId())).token)
    // The email sign-up's token replaces the guest one.
    tokens.saveToken(api.createAuthProfile(AuthPersonBody(email, "secret1")).token)
    // Waits for the first emission so the profile is cached before the test continues.
    app.profileRepositoryProvider.get().refreshProfile().first()
}
