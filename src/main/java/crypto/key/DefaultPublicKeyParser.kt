/*
 * Decodes a Base58 key string through SolanaCodec inside runCatching. Null or empty input, decoder
 * exceptions and any length other than 32 bytes therefore come back as a failed Result instead of
 * being thrown.
 */
package crypto.key

import app.wallet.solana.SolanaCodec
import errors.EmptyKeyException

class DefaultPublicKeyParser(private val cryptoWrapper: SolanaCodec) : PublicKeyParser {

    override fun parsePublicKey(key: String?): Result<ByteArray> {
        return runCatching {
            if (key.isNullOrEmpty()) throw EmptyKeyException("Key must be not empty")
            val decodedBytes = cryptoWrapper.decodeBase58(key)

            // A public key is exactly 32 bytes long
            if (decodedBytes.size == 32) decodedBytes
            else throw IllegalArgumentException("Invalid public key input")
        }
    }
}
