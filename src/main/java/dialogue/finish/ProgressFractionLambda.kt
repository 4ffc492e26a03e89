/*
 * Callable that returns the progress state's current value at each call, not the value at
 * construction.
 */
package dialogue.finish

import androidx.compose.runtime.State

class ProgressFractionLambda(
    private val progressState: State<Float>
) : () -> Float {

    override fun invoke(): Float {
        return progressState.value
    }
}
