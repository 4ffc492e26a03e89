package app.dialogue.player

import android.speech.tts.TextToSpeech
import java.util.Locale

/**
 * Sets the text-to-speech engine to English once it is ready; a failed engine is dropped.
 */
class TtsInitListener(private val dialogPlayer: DialogPlayer) : TextToSpeech.OnInitListener {
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            dialogPlayer.tts?.language = Locale.US
        } else {
            dialogPlayer.tts = null
        }
    }
}
