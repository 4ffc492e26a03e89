/*
 * Connects a SoundPlayer to Compose state. start first registers a callback that sets volume to
 * 0f. It then launches a coroutine that copies each progressFlow value into volume, and stores
 * that Job in state.
 */
package app.dialogue

import androidx.compose.runtime.MutableState
import app.dialogue.player.SoundPlayer
import com.google.android.exoplayer2.Player
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch

private class DialoguePlayerCollector(
    private val scope: CoroutineScope,
    private val listenerRef: Ref.ObjectRef<Player.Listener?>,
    private val player: SoundPlayer,
    private val volume: MutableState<Float>,
    private val state: MutableState<Job?>
) {
    fun start() {
        // The listener returned here is kept in listenerRef, so PlayerDisposable can later remove
        // it from the player.
        listenerRef.element = player.addCallbackListener {
            volume.value = 0f
        }
        // Mirrors the player's progress until it reaches the end; resets it on errors.
        val dispose = scope.launch {
            player.progressFlow()
                .takeWhile {
                    // Collection ends at the first value of 1f or more, and that value is never
                    // written. For example, 0.4 is copied but 1.0 stops the flow.
                    it < 1f
                }.catch {
                    volume.value = 0f
                }.collect {
                    volume.value = it
                }
        }
        // Keeping the Job in state lets a holder cancel the collection.
        state.value = dispose
    }
}
