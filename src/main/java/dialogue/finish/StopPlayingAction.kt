/*
 * Clears the stored waveform samples in the shared state, keeping the playing flag and the
 * duration.
 */
package dialogue.finish

import androidx.compose.runtime.MutableState

class StopPlayingAction(
    private val state: MutableState<FinishPlayerState>
) : () -> Unit {

    override fun invoke() {
        state.value = state.value.copy(visualizerBytes = null)
    }
}
