/*
 * Draws a 28dp circle whose wedge shrinks from full to empty over durationSeconds, calling
 * onCountdown once near the end while both colours fade to their finished shades.
 */
package app.sunset.scene

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import colors.AppColors

@Composable
fun Timer(
    durationSeconds: Long,
    onCountdown: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Ensures the callback fires only once; setting it also retargets both colour animations.
    var finished by remember { mutableStateOf(false) }
    // Goes from 0 to 1 over the whole duration; remembered so recomposition does not reset it.
    val progress = remember { Animatable(initialValue = 0f) }
    val borderColor by animateColorAsState(
        targetValue = if (finished) AppColors.timerFinishedBackground else AppColors.timerBackground,
        animationSpec = tween(durationMillis = 300)
    )
    val donutColor by animateColorAsState(
        targetValue = if (finished) AppColors.timerFinishedProgress else AppColors.timerProgress,
        animationSpec = tween(durationMillis = 300)
    )
    // Keyed on the remembered Animatable, so the animation starts once and later recompositions do
    // not restart it.
    LaunchedEffect(progress) {
        progress.animateTo(
            1f,
            tween((durationSeconds * 1000).toInt(), easing = LinearEasing)
        ) {
            // Fire the callback once, shortly before the countdown completes
            if (!finished && value > 0.9f) {
                // With durationSeconds = 10, progress passes 0.9 at about 9 seconds.
                finished = true
                onCountdown()
            }
        }
    }
    // The negative sweep runs counterclockwise from the top; at progress 0.25 it covers 270
    // degrees.
    Canvas(
        modifier = modifier
            .size(28.dp)
            .background(borderColor, CircleShape),
        onDraw = {
            val angle = (1 - progress.value) * 360
            drawArc(
                donutColor,
                startAngle = -90f,
                sweepAngle = -angle,
                useCenter = true
            )
        }
    )
}
