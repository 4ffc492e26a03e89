/*
 * Cancels whatever progress job the shared state holds when the effect is disposed; a null job is
 * skipped.
 */
package app.soundplayer

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Job

class JobDisposable(
    private val progressState: MutableState<Job?>,
) : DisposableEffectResult {
    override fun dispose() {
        progressState.value?.cancel(null)
    }
}
