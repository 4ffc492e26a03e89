package service

import java.io.File
import java.io.InputStream

/**
 * Keeps the chatbot's audio replies as files in their own folder (under the app's cache) until
 * the conversation is cleaned up.
 */
class ChatBotAudioExtractorFileService(cacheDir: File) {

    private val folder = File(cacheDir, "chatbot_audio")

    /** Writes [inputStream] to a file named [fileName] and returns its path. */
    fun extractFile(inputStream: InputStream, fileName: String): String {
        folder.mkdirs()
        val file = File(folder, fileName)
        inputStream.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file.absolutePath
    }

    fun cleanUp() {
        folder.deleteRecursively()
    }
}
