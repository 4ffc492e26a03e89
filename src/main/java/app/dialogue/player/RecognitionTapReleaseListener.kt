package app.dialogue.player

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

class RecognitionTapReleaseListener(
    private val player: ExoPlayer
) : Player.Listener {
    /**
     * Releases the one-shot player once it reaches STATE_ENDED, or on a player error. Other
     * states are ignored.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) {
            player.release()
        }
    }

    override fun onPlayerError(error: PlaybackException) = player.release()
}
