/*
 * Turns a possibly null key string into key bytes, reporting any failure through Result.
 */
package crypto.key

interface PublicKeyParser {

    fun parsePublicKey(key: String?): Result<ByteArray>
}
