package app.audio2

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.speech.tts.TextToSpeech
import androidx.annotation.RawRes
import androidx.core.os.bundleOf
import app.settings4.MusicSettingsGate
import java.util.Locale
import org.letmespeak.R

class SpeechPlayer(
    val context: Context,
    val settings: MusicSettingsGate,
) {
    /**
     * The callback runs after construction, so tts is already assigned when it is read. Rate and
     * pitch are set only if English is available, and 0.8 and 0.9 are a little below the normal
     * 1.0.
     */
    private val tts: TextToSpeech? = TextToSpeech(context) { status: Int ->
        // if Initialization succeeded.
        if (status == TextToSpeech.SUCCESS) {
            val result = tts?.setLanguage(Locale.ENGLISH)
            // If language is not supported.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                //Lang not supported
            } else {
                //set pitch and speed
                tts?.setSpeechRate(0.8f)
                tts?.setPitch(0.9f)
            }
        } else {
            //Failed
        }
    }


    // Media Player instantiation for playing the audio files
    private val player = MediaPlayer()

    var currentPlayer: MediaPlayer? = null

    init {
        // Set audio Attributes(using AudioAttributes.Builder)
        player.setAudioAttributes(
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build()
        )

        player.setAudioAttributes(
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build()
        )

    }

    /**
     * It releases the finished player. The constructor argument is never stored.
     */
    private class PlaybackCompletionListener(player: SpeechPlayer?) :
        MediaPlayer.OnCompletionListener {
        override fun onCompletion(p0: MediaPlayer?) {
            p0?.release()

        }

    }


    /**
     * A non-concurrent call releases the tracked previous player and then tracks the new one.
     * Concurrent players are never tracked, so later calls cannot cut them off.
     */
    private fun playResource(@RawRes resId: Int, isConcurrent: Boolean = false) {
        if (!isConcurrent) {
            currentPlayer?.release()
        }
        val player = MediaPlayer.create(context, resId)
        player.setOnCompletionListener(PlaybackCompletionListener(null))
        player.start()
        if (!isConcurrent) {
            currentPlayer = player
        }

    }

    // The lesson reward's sounds; a looped one plays until the next sound releases it.
    fun playRaw(@RawRes resource: Int, loop: Boolean = false) {
        playResource(resource)
        currentPlayer?.isLooping = loop
    }

    fun playCoinDrop() {
        if (!settings.isMusicEnabled()) return
        playResource(R.raw.pvp_prize_pool_coindrop)
    }

    fun speak(urlSound: String, phrase: String) {
        if (urlSound.isNotEmpty()) {
            // Resetting returns the reused player to idle, so a new data source can be set.
            player.reset()
            // Passing the url content to the MediaPlayer instance
            player.setDataSource(urlSound)
            player.prepareAsync()
            player.setOnPreparedListener { mediaPlayer ->
                mediaPlayer.start()

            }
        }else{
            // With no URL the phrase is spoken by TTS. QUEUE_FLUSH drops anything still queued.
            tts?.speak(phrase, TextToSpeech.QUEUE_FLUSH, bundleOf(), "")
        }
    }
}
