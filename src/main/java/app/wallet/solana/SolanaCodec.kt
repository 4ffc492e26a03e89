/*
 * Declares the signing, transaction-rebuilding, Base64, SHA-256 hex and Base58 operations that
 * Solana wallet code calls through one interface.
 */
package app.wallet.solana

interface SolanaCodec {

    fun sign(message: ByteArray, secretKey: ByteArray): ByteArray

    fun buildSignedTransaction(base64Tx: String, blockhash: String?, secretKey: ByteArray): String

    fun encodeBase64(flags: Int, data: ByteArray): String

    fun sha256Hex(input: String): String

    fun encodeBase58(data: ByteArray): String

    fun decodeBase58(input: String): ByteArray
}
