/*
 * Contract for turning a named, gzipped Base64 payload into a string result, with a cleanup hook.
 */
package app.chatbot3

import java.io.IOException

interface ChatBotAudioExtractor {

    @Throws(IOException::class)
    fun extractAudio(fileName: String, gzipBase64: String): String

    fun cleanUp()
}
