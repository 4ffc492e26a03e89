/*
 * Player listener that copies each isPlaying change into the shared state, leaving the duration
 * and samples untouched through copy.
 */
package dialogue.finish

import androidx.compose.runtime.MutableState
import com.google.android.exoplayer2.Player

class PlayingStateListener(
    private val state: MutableState<FinishPlayerState>
) : Player.Listener {

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        state.value = state.value.copy(isPlayingSound = isPlaying)
    }
}
