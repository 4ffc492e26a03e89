/*
 * Calls the given callback each time playback reaches STATE_ENDED; it releases nothing itself.
 */
package app.dialogue.player

import com.google.android.exoplayer2.Player

class PlaybackEndedListener(
    private val onEnded: () -> Unit
) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) {
            onEnded()
        }
    }
}
