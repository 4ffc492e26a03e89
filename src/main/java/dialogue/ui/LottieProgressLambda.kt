/*
 * Exposes a Float State as a function returning its current value.
 */
package dialogue.ui

import androidx.compose.runtime.State

internal class LottieProgressLambda(
    private val progressState: State<Float>,
) : () -> Float {
    override fun invoke(): Float = progressState.value
}
