package wallet3

import app.di.AppComponent
import java.math.BigDecimal
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import mnemonic.MnemonicException
import org.bitcoinj.core.Base58
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import welcome.testkit.BackendRule

/** The wallet import's rules and balances, on the WalletDataSource the program builds (AppComponent), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SolanaWalletRepositoryTest {
    @get:Rule
    val backend = BackendRule()
    private lateinit var wallet: WalletDataSource
    /**
     * A twelve-word phrase: eleven "abandon" and then "about".
     */
    private val words12 = List(11) { "abandon" } + "about"
    /**
     * A twenty-four-word phrase: twenty-three "abandon" and then "art".
     */
    private val words24 = List(23) { "abandon" } + "art"

    @Before
    fun start() {
        wallet = AppComponent.from(RuntimeEnvironment.getApplication()).walletDataSourceProvider.get()
    }

    @Test
    fun aMnemonicGivesTheSameKeyPairEachTime() = runBlocking {
        val first = wallet.getWalletFromMnemonic(words12)
        // the well-known address of this test phrase at m/44'/501'/0'/0'
        assertEquals("HAgk14JpMQLgt6rVgv7cBQFJWFto5Dqxi472uT3DKpqk", Base58.encode(first.publicKey))
        assertArrayEquals(first.secretKey, wallet.getWalletFromMnemonic(words12).secretKey)
        // Bytes 32 to 63 of the 64-byte secret key are the public key.
        assertArrayEquals(first.publicKey, first.secretKey.copyOfRange(32, 64))
        // its exported secret key imports as the same wallet
        assertArrayEquals(first.publicKey, wallet.importWallet(first.secretKey)!!.publicKey)
        val long = wallet.getWalletFromMnemonic(words24)
        assertArrayEquals(long.publicKey, wallet.getWalletFromMnemonic(words24).publicKey)
        // A different phrase must give a different key pair.
        assertFalse(long.publicKey.contentEquals(first.publicKey))
        // a new wallet is a new random phrase's key pair
        assertFalse(wallet.generateMnemonic()!!.publicKey.contentEquals(wallet.generateMnemonic()!!.publicKey))
    }

    @Test
    fun badMnemonicsThrowTheMatchingError() {
        // Gives the thrown error, or null when the phrase is accepted; assertEquals then needs the
        // expected and thrown errors to compare equal by value.
        fun error(words: List<String>) = runCatching { runBlocking { wallet.getWalletFromMnemonic(words) } }.exceptionOrNull()
        assertEquals(MnemonicException.InvalidWordAtIndexException(8), error(listOf("abandon", "xyz") + List(10) { "abandon" }))
        assertEquals(MnemonicException.InvalidWordException("aban"), error(List(11) { "abandon" } + "aban"))
        // Every word is valid, but the phrase fails its checksum.
        assertEquals(MnemonicException.ChecksumException, error(List(12) { "abandon" }))
        // Dropping the first word leaves eleven, and the error carries that count.
        assertEquals(MnemonicException.WordCountException(11), error(words12.drop(1)))
    }

    @Test
    fun balancesComeFromTheBackendThroughTheStore() = runBlocking {
        backend.state.lamports["wallet-1"] = 5_000L
        assertEquals(5_000L, wallet.getBalance("wallet-1"))
        backend.state.lamports["wallet-1"] = 7_000L
        assertEquals(5_000L, wallet.getBalance("wallet-1"))
        assertEquals(7_000L, wallet.getTokenBalance("wallet-1"))
        // The observed balance's lstarAmount stays zero even though the wallet has lamports.
        assertEquals(BigDecimal.ZERO, wallet.observeBalance("wallet-1")!!.first().lstarAmount)
    }
}
