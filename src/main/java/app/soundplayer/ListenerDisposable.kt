/*
 * On disposal, removes the listener stored in the ref from the player; nothing happens if either
 * the listener or the player is null.
 */
package app.soundplayer

import androidx.compose.runtime.DisposableEffectResult
import app.dialogue.player.SoundPlayer
import com.google.android.exoplayer2.Player
import kotlin.jvm.internal.Ref

class ListenerDisposable(
    private val playerListenerRef: Ref.ObjectRef<Player.Listener>,
    private val playerHolder: SoundPlayer?,
) : DisposableEffectResult {
    override fun dispose() {
        playerListenerRef.element?.let { playerHolder?.removeListener(it) }
    }
}
