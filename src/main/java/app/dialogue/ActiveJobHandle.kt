package app.dialogue

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Job

/** Cancels the job held in [state] when the effect leaves the composition. */
public class ActiveJobHandle(
    public val state: MutableState<Job?>
) : DisposableEffectResult {
    override fun dispose() {
        // Null when no player was produced and no job was started.
        state.value?.cancel(null)
    }
}
