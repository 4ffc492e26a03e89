/*
 * Builds a prepared transaction as one byte, 64 zero bytes and a message whose 32-byte run holds
 * 7s. It passes that Base64-encoded with a Base58 value of 32 nines, then checks two things: the
 * output's message now has 9s in that run, and bytes 1 to 64 hold a valid Ed25519 signature over
 * it.
 */
package app.wallet.solana

import android.util.Base64
import crypto.Ed25519KeyPairs
import org.bitcoinj.core.Base58
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters
import org.bouncycastle.crypto.signers.Ed25519Signer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A prepared transaction gets the wallet's signature over its message with the fresh block hash. */
@RunWith(RobolectricTestRunner::class)
class TransactionSignerTest {
    @Test
    fun signsTheMessageWithTheNewBlockhash() {
        // Key bytes 0 to 31 make the key pair the same on every run.
        val keys = Ed25519KeyPairs.createEd25519KeyPairFromPrivateKey(ByteArray(32) { it.toByte() })
        fun message(blockhash: Byte) = byteArrayOf(1, 0, 1, 2) + keys.a + ByteArray(32) { 5 } + ByteArray(32) { blockhash } +
            byteArrayOf(1, 1, 1, 0, 3, 1, 2, 3)
        val prepared = byteArrayOf(1) + ByteArray(64) + message(7)

        val signed = Base64.decode(TransactionSigner().buildSignedTransaction(
            Base64.encodeToString(prepared, Base64.NO_WRAP), Base58.encode(ByteArray(32) { 9 }), keys.b), Base64.NO_WRAP)

        val expected = message(9)
        assertArrayEquals(expected, signed.copyOfRange(65, signed.size))
        val verifier = Ed25519Signer().apply {
            init(false, Ed25519PublicKeyParameters(keys.a, 0))
            update(expected, 0, expected.size)
        }
        assertTrue(verifier.verifySignature(signed.copyOfRange(1, 65)))
    }
}
