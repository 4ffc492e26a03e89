/*
 * Connects a SoundPlayer to Compose state for a playback visualisation. A callback listener clears
 * the volume and the samples, and an audio receiver pushes each sample batch into data. A launched
 * coroutine drives volume from playback progress, and its Job is stored so the caller can manage
 * it.
 */
package app.dialogue

import app.audio.AudioDataReceiver
import app.dialogue.player.SoundPlayer
import androidx.compose.runtime.MutableState
import com.google.android.exoplayer2.Player
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch

internal fun PlayerVolumeEffect(
    coroutineScope: CoroutineScope,
    playerListener: Ref.ObjectRef<Player.Listener?>,
    player: SoundPlayer,
    volume: MutableState<Float>,
    data: MutableState<ShortArray?>,
    job: MutableState<Job?>
) {
    // Stored in the shared holder so PlayerListenerDisposable can remove this exact listener
    // later.
    playerListener.element = player.addCallbackListener {
        volume.value = 0.0f
        data.value = null
    }
    player.setSource(
        object : AudioDataReceiver.Listener {
            override fun onSamples(samples: ShortArray) {
                data.value = samples
            }
        }
    )
    // Track playback progress until it completes, then reset the visualisation
    job.value = coroutineScope.launch {
        // Collection stops at the first value of 1.0 or more. For example, progress 0.2, 0.7, 1.0
        // sets volume to 0.2 and then 0.7, and completion resets it to 0.
        player.progressFlow()
            .takeWhile { it < 1.0f }
            .onCompletion {
                volume.value = 0f
                data.value = null
            }.collect { progress ->
                volume.value = progress
            }
    }
}
