/*
 * Extracts audio by Base64-decoding the payload through the platform and wrapping the bytes in a
 * GZIP stream. The stream and file name go to the file service, whose string result is returned;
 * cleanup delegates to that same service.
 */
package app.chatbot3

import app.platform.PlatformApi
import java.io.ByteArrayInputStream
import java.io.IOException
import java.util.zip.GZIPInputStream
import service.ChatBotAudioExtractorFileService

class GzipChatBotAudioExtractor(
    private val androidServices: PlatformApi,
    private val chatBotAudioExtractorFileService: ChatBotAudioExtractorFileService
) : ChatBotAudioExtractor {

    @Throws(IOException::class)
    override fun extractAudio(fileName: String, gzipBase64: String): String {
        val bytes = androidServices.decodeBase64(gzipBase64)
        // The GZIPInputStream constructor reads the gzip header at once, so a payload that is not
        // gzip fails here with an IOException.
        val inputStream = GZIPInputStream(ByteArrayInputStream(bytes))
        return chatBotAudioExtractorFileService.extractFile(inputStream, fileName)
    }

    override fun cleanUp() = chatBotAudioExtractorFileService.cleanUp()
}
