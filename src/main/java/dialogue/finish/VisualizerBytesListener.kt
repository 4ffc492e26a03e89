/*
 * Receives audio samples and stores the newest array in the shared state, replacing the previous
 * samples wholesale.
 */
package dialogue.finish

import androidx.compose.runtime.MutableState
import app.audio.AudioDataReceiver

class VisualizerBytesListener(
    private val state: MutableState<FinishPlayerState>
) : AudioDataReceiver.Listener {

    override fun onSamples(shorts: ShortArray) {
        state.value = state.value.copy(visualizerBytes = shorts)
    }
}
