/*
 * Removes the listener kept in the shared holder from the player when the Compose effect is
 * disposed, and does nothing if either is null.
 */
package app.dialogue

import app.dialogue.player.SoundPlayer
import androidx.compose.runtime.DisposableEffectResult
import com.google.android.exoplayer2.Player
import kotlin.jvm.internal.Ref

internal class PlayerListenerDisposable(
    private val listenerHolder: Ref.ObjectRef<Player.Listener?>,
    private val player: SoundPlayer?
) : DisposableEffectResult {
    override fun dispose() {
        listenerHolder.element?.let { player?.removeListener(it) }
    }
}
