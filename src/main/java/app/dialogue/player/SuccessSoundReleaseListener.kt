package app.dialogue.player

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

class SuccessSoundReleaseListener(
    private val player: ExoPlayer
) : Player.Listener {
    /**
     * Releases at STATE_ENDED, or on a player error, after which that state never comes.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) {
            player.release()
        }
    }

    override fun onPlayerError(error: PlaybackException) = player.release()
}
