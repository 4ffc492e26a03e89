/*
 * Wraps raw bytes so UTF-8 text can be digested by a named MessageDigest algorithm and printed as
 * lowercase hex.
 */
package hashing

import java.security.MessageDigest

class Hash(private val bytes: ByteArray) {
    fun digest(algorithm: String) = Hash(MessageDigest.getInstance(algorithm).digest(bytes))

    fun hex() = bytes.joinToString("") { "%02x".format(it) }

    companion object {
        fun fromUtf8(text: String) = Hash(text.toByteArray(Charsets.UTF_8))
    }
}
