package app.tts

import android.content.Context
import android.speech.tts.TextToSpeech
import java.io.File

/**
 * The device's text-to-speech for the chat: its engine once initialised, and the files that it
 * speaks the bot's messages into, one per message.
 */
class TtsProvider(private val context: Context) {

    class Engine {
        var textToSpeech: TextToSpeech? = null
    }

    class AudioFiles(private val folder: File) {
        fun fileFor(utteranceId: String): File = File(folder.apply { mkdirs() }, "$utteranceId.wav")
    }

    val engine = Engine()

    val audioFiles = AudioFiles(File(context.cacheDir, "chat_bot_tts"))

    /** Starts the engine; [onInit] learns whether it can speak. */
    fun initialize(onInit: (Boolean) -> Unit) {
        engine.textToSpeech = TextToSpeech(context) { status -> onInit(status == TextToSpeech.SUCCESS) }
    }
}
