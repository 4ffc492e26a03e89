package app.dialogue.player

import android.content.Context
import android.speech.tts.TextToSpeech
import app.audio.AudioDataReceiver
import app.audio.AudioPlayer
import app.dialogue.cache.AudioFetcher
import app.settings4.MusicSettingsGate
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import dispatchers.DispatcherProvider
import kotlinx.coroutines.runBlocking

class DialogPlayer(
    val context: Context,
    val preferences: MusicSettingsGate,
    val dispatchers: DispatcherProvider,
    val audioFetcher: AudioFetcher
) : PlayerContract {
    /**
     * Background-music player. It is null until PlayBackgroundMusic creates it, then reused by
     * play and pause.
     */
    var player: ExoPlayer? = null

    var tts: TextToSpeech? = TextToSpeech(context, TtsInitListener(this))


    override fun createPlayer(fileName: String): SoundPlayer {
        val audioUrl = audioFetcher.getLocalUrl(fileName)
        // Blocks the calling thread until the AudioPlayer is built and prepared on the main
        // thread, the player's application thread (its Handler needs that thread's looper).
        return runBlocking(dispatchers.mainImmediate) {
            val audioDataReceiver = AudioDataReceiver()
            AudioPlayer(context, audioDataReceiver).apply {
                val item: MediaItem = MediaItem.fromUri(audioUrl)
                play(item)
                player.prepare()
            }
                .let { DialogSoundPlayer(it, dispatchers) }
        }
    }

    override fun playRecognitionTap() {
        // ExoPlayer must be built and driven on the caller's (main) thread.
        run {
            // With sound disabled this returns before a player is built, so nothing needs
            // releasing.
            if (!preferences.isMusicEnabled()) {
                return@run
            }
            // One player per tap, released by RecognitionTapReleaseListener when playback ends.
            val tapPlayer = ExoPlayer.Builder(context).build()
            val item = MediaItem.fromUri("file:///android_asset/actions/onboarding_tap.mp3")
            tapPlayer.setMediaItem(item)
            tapPlayer.setPlayWhenReady(true)
            tapPlayer.addListener(RecognitionTapReleaseListener(tapPlayer))
            tapPlayer.prepare()
        }
    }

    override fun createPlayerWithPlaylist(urls: List<String>): SoundPlayer {
        return runBlocking(dispatchers.mainImmediate) {
            // Blocks until the whole playlist is assembled and prepared.
            CreatePlaylistPlayer(this@DialogPlayer, urls)
                .create()
        }
    }

    override fun playBackgroundMusic(uri: String) {
        runBlocking(dispatchers.mainImmediate) {
            // Runs on the main thread (ExoPlayer's), and returns only after the music player is set up.
            PlayBackgroundMusic(this@DialogPlayer, uri)
                .run()
        }
    }

    override fun pauseBackgroundMusic() {
        runBlocking(dispatchers.mainImmediate) {
            PauseBackgroundMusic(this@DialogPlayer)
                .run()
        }
    }

    override fun playFail() {
        runBlocking(dispatchers.mainImmediate) {
            PlayFailSound(this@DialogPlayer).run()
        }
    }

    override fun playSuccessTraining() {
        // ExoPlayer is driven on the looper it is built on (the main one): here, the main thread.
        runBlocking(dispatchers.mainImmediate) {
            PlaySuccessTrainingSound(this@DialogPlayer).run()
        }
    }
}
