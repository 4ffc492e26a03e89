package app.dialogue.player

import com.google.android.exoplayer2.Player

/**
 * Calls [callback] each time playback reaches its end.
 */
class CallbackListener(private val callback: () -> Unit) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) callback()
    }
}
