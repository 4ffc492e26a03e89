/*
 * When visible, pulses progress over 1400 ms: 1 to 1.2 at 40%, back to 1 at 60%, 1.2 again at 80%,
 * ending at 1; otherwise returns at once.
 */
package app.hearts.restore

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.keyframes

suspend fun HeartPulseEffect(visible: Boolean, progress: Animatable<Float, AnimationVector1D>) {
    if (visible) {
        progress.animateTo(
            targetValue = 1f,
            animationSpec = keyframes {
                durationMillis = 1400
                1f atFraction 0f
                1.2f atFraction 0.4f
                1f atFraction 0.6f
                1.2f atFraction 0.8f
            },
        )
    }
}
