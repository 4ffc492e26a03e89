/*
 * Releases the ExoPlayer it is given once playback reaches STATE_ENDED; PlayFailSound attaches one
 * to each fail-sound player.
 */
package app.dialogue.player

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player

class FailSoundReleaseListener(
    private val player: ExoPlayer
) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) {
            player.release()
        }
    }
}
