package app.speech.util

import java.util.Base64

/**
 * The body codec of @EncryptedRequest calls (ErrorInterceptor: encodeText/decodeText) and of the
 * grammar game socket frames (GameSocketSender: encode/decode). The UTF-8 bytes are XOR-ed with
 * KEY and carried as Base64 text, so decode(encode(s)) == s and every encoded form is plain ASCII.
 */
object XorCodec {
    private val KEY = "android".toByteArray()

    private fun xor(bytes: ByteArray): ByteArray =
        ByteArray(bytes.size) { (bytes[it].toInt() xor KEY[it % KEY.size].toInt()).toByte() }

    fun encode(text: String): String = Base64.getEncoder().encodeToString(xor(text.toByteArray()))

    fun decode(text: String): String = String(xor(Base64.getDecoder().decode(text.trim())))

    fun encodeText(text: String): String = encode(text)

    fun decodeText(text: String): String = decode(text)
}
