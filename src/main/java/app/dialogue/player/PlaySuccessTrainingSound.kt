/*
 * Plays the bundled success-training sound once when music is enabled, in the same way as
 * PlayFailSound but with a listener that also releases on error.
 */
package app.dialogue.player

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import org.letmespeak.R

class PlaySuccessTrainingSound(private val dialogPlayer: DialogPlayer) {

    fun run() {
        // With music disabled no player is built, so nothing needs releasing.
        if (!dialogPlayer.preferences.isMusicEnabled()) {
            return
        }

        // One player per call, released by SuccessSoundReleaseListener when it reaches
        // STATE_ENDED, or on a player error.
        val soundPlayer = ExoPlayer.Builder(dialogPlayer.context).build()
        val uri = RawResourceDataSource.buildRawResourceUri(R.raw.success_training)
        val item = MediaItem.fromUri(uri)

        soundPlayer.setMediaItem(item)
        // Setting playWhenReady before prepare makes playback start on its own once the item is
        // buffered; nothing else calls play.
        soundPlayer.setPlayWhenReady(true)
        soundPlayer.addListener(SuccessSoundReleaseListener(soundPlayer))
        soundPlayer.prepare()
    }
}
