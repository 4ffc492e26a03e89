/*
 * Keeps an optional TextToSpeech engine that code in this module can set.
 */
package app.speech2

import android.content.Context
import android.speech.tts.TextToSpeech

class TextToSpeechManager(
    private val context: Context
) : TextToSpeechProvider {

    @JvmField internal var tts: TextToSpeech? = null
}
