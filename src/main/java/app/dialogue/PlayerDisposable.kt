/*
 * Cleanup for a Compose effect: dispose removes the stored listener from the player, and does
 * nothing when either is null.
 */
package app.dialogue

import androidx.compose.runtime.DisposableEffectResult
import app.dialogue.player.SoundPlayer
import com.google.android.exoplayer2.Player
import kotlin.jvm.internal.Ref

private class PlayerDisposable(
    private val listenerRef: Ref.ObjectRef<Player.Listener?>,
    private val player: SoundPlayer?,
) : DisposableEffectResult {
    override fun dispose() {
        listenerRef.element?.also {
            player?.also { player->
                player.removeListener(it)
            }
        }
    }
}
