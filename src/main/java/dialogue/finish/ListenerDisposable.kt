/*
 * Detaches the playing-state and visualizer listeners from the player when an effect is disposed.
 * The listener values are read at dispose time, and a null listener or a null player is skipped.
 */
package dialogue.finish

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import app.dialogue.player.SoundPlayer
import com.google.android.exoplayer2.Player

class ListenerDisposable(
    private val playingListener: MutableState<Player.Listener?>,
    private val visualizerListener: MutableState<Player.Listener?>,
    private val player: SoundPlayer?
) : DisposableEffectResult {

    override fun dispose() {
        playingListener.value?.let { player?.removeListener(it) }
        visualizerListener.value?.let { player?.removeListener(it) }
    }
}
