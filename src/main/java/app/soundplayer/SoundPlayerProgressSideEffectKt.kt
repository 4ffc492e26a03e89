/*
 * Feeds a SoundPlayer's playback progress into speakerProgress from a composable. Each time
 * playerHolder changes, the previous job is cancelled. A new coroutine then registers a reset
 * listener and an optional sample receiver and collects progressFlow. ListenerDisposable removes
 * that listener.
 */
package app.soundplayer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.audio.AudioDataReceiver
import app.dialogue.player.SoundPlayer
import com.google.android.exoplayer2.Player
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch

@Composable
fun SoundPlayerProgressSideEffect(
    speakerProgress: MutableState<Float>,
    playerHolder: (() -> SoundPlayer?)?,
    shortsState: MutableState<ShortArray?>? = null
) {
    val scope = rememberCoroutineScope()
    // Remembered so both effects share one job holder across recompositions.
    val progressState = remember { mutableStateOf<Job?>(null) }
    DisposableEffect(playerHolder) {
        progressState.value?.cancel()
        val player = playerHolder?.invoke()
        val playerListenerRef = Ref.ObjectRef<Player.Listener>()
        if (player != null) {
            progressState.value = scope.launch {
                playerListenerRef.element = player.addCallbackListener {
                    // Resets the displayed progress and the samples whenever the player invokes
                    // the callback.
                    speakerProgress.value = 0f
                    shortsState?.value = null
                }
                if (shortsState != null) {
                    player.setSource(object : AudioDataReceiver.Listener {
                        override fun onSamples(shorts: ShortArray) {
                            shortsState.value = shorts
                        }
                    })
                }
                // Child of the stored job, so cancelling that job also cancels it.
                launch {
                    player.progressFlow()
                        .takeWhile { it < 1F }
                        .catch {
                            speakerProgress.value = 0f
                            shortsState?.value = null
                        }
                        .collect { speakerProgress.value = it }
                }
            }
        }
        ListenerDisposable(playerListenerRef, player)
    }
    // Keyed on Unit, so it disposes only when the composable leaves composition, and it cancels
    // whichever job is current then.
    DisposableEffect(Unit) {
        JobDisposable(progressState)
    }
}
