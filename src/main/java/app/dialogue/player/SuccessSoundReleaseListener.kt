package app.dialogue.player

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player

class SuccessSoundReleaseListener(
    private val player: ExoPlayer
) : Player.Listener {
    /**
     * Releases at STATE_ENDED, the only point where the one-shot player is freed.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) {
            player.release()
        }
    }
}
