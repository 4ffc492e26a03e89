/*
 * Plays a looping background track through one lazily built ExoPlayer, and short effects through
 * throwaway MediaPlayers; both are gated by the music settings. Background calls run blocking on
 * the main-immediate dispatcher, so the ExoPlayer is built and driven on one thread. Pause keeps
 * the player for a later resume, while release drops it so the next play builds a fresh one.
 */
package app.audio2

import android.content.Context
import android.media.MediaPlayer
import app.settings4.MusicSettingsGate
import dispatchers.DispatcherProvider
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import kotlinx.coroutines.runBlocking
import org.letmespeak.R

class GrammarPlayer(
    private val context: Context,
    private val scope: DispatcherProvider,
    private val settings: MusicSettingsGate,
) {
    private var musicPlayer: MediaPlayer? = null

    private var exoPlayer: ExoPlayer? = null

    private val clickSounds = listOf(

        R.raw.lms_moto_click_01,
        R.raw.lms_moto_click_02,
        R.raw.lms_moto_click_03,
        R.raw.lms_moto_click_04,
    )

    fun isSoundEnabled(): Boolean {
        val preferences = settings.musicRepository
        // This equals isMusicInGrammar() alone, since the second term also requires it; the flag
        // gates background music.
        return preferences.isMusicInGrammar() || (preferences.isSoundsInApp() && preferences.isMusicInGrammar())
    }

    fun isMusicEnabled(): Boolean {
        val preferences = settings.musicRepository
        // This equals isSoundsInGrammar() alone; the flag gates the one-shot effects.
        return preferences.isSoundsInGrammar() || (preferences.isSoundsInApp() && preferences.isSoundsInGrammar())
    }

    fun pauseBackgroundMusic() {
        runBlocking(scope.mainImmediate) {
            exoPlayer?.pause()
        }


    }

    fun playEffect(soundEffectRes: Int) {
        if (!isMusicEnabled()) return
        MediaPlayer.create(context, soundEffectRes).apply {
            setOnCompletionListener {
                release()
            }
            start()
        }
    }

    fun playBackgroundMusic() {
        runBlocking(scope.mainImmediate) {
            if (!isSoundEnabled()) return@runBlocking
            // A track that is already playing is left alone and a paused one resumes; otherwise a
            // player is built that repeats the track and starts once prepared.
            if (this@GrammarPlayer.exoPlayer?.isPlaying == true) return@runBlocking
            if (this@GrammarPlayer.exoPlayer != null) {
                this@GrammarPlayer.exoPlayer?.play()
            } else {
                val uri =
                    RawResourceDataSource.buildRawResourceUri(R.raw.lms_moto_music_v01)
                val mediaItem = MediaItem.fromUri(uri)
                this@GrammarPlayer.exoPlayer =
                    ExoPlayer.Builder(context).build().apply {
                        setMediaItem(mediaItem)
                        repeatMode = Player.REPEAT_MODE_ONE
                        playWhenReady = true
                        prepare()
                    }
            }
        }


    }

    fun playEffects(vararg effectSounds: Int) {
        if (!isMusicEnabled()) return
        // All players are created before any starts, so the effects begin together; each one frees
        // itself on completion.
        val players = effectSounds.map {
            MediaPlayer.create(context, it)
        }
        players.forEach {
            it.setOnCompletionListener { p1 -> p1.release() }
            it.start()
        }
    }

    fun releaseBackgroundMusic() {
        runBlocking(scope.mainImmediate) {
            exoPlayer?.release()
            exoPlayer = null

        }
    }

}
