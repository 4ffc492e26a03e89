/*
 * Plays the bundled fail sound once, unless music is disabled, on a fresh ExoPlayer for each call
 * that FailSoundReleaseListener releases when playback ends.
 */
package app.dialogue.player

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import org.letmespeak.R

class PlayFailSound(private val dialogPlayer: DialogPlayer) {

    fun run() {
        if (!dialogPlayer.preferences.isMusicEnabled()) {
            return
        }

        val soundPlayer = ExoPlayer.Builder(dialogPlayer.context).build()
        val uri = RawResourceDataSource.buildRawResourceUri(R.raw.lms_moto_fail)
        val item = MediaItem.fromUri(uri)

        soundPlayer.setMediaItem(item)
        soundPlayer.setPlayWhenReady(true)
        soundPlayer.addListener(FailSoundReleaseListener(soundPlayer))
        // The listener is added before prepare, so the STATE_ENDED transition cannot be missed.
        soundPlayer.prepare()
    }
}
