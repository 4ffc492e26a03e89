/*
 * Lowers a sun image over a linear animation and calls onSunset once it has fully set. An
 * Animatable runs progress from 1 to 0, its per-frame block copies progress into offsetY, and
 * graphicsLayer lifts the image by that offset. A LaunchedEffect keyed on the AnimationAction
 * starts, halts or resets the run.
 */
package app.game.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.animation2.AnimationAction
import org.letmespeak.R

private val sunTravelDistance = 200f

@Composable
fun GrammarSun(
    animationState: AnimationAction,
    onSunset: () -> Unit,
) {
    val animationProgress = remember { Animatable(1f) }
    val offsetY = remember { mutableStateOf(sunTravelDistance.dp) }
    LaunchedEffect(animationState) {
        when (animationState) {
            AnimationAction.Start -> {
                // The remaining duration scales with the current progress.
                animationProgress.animateTo(
                    targetValue = 0f,
                    animationSpec = tween(
                        durationMillis = (animationProgress.value * 20000).toInt(),
                        easing = LinearEasing,
                    )
                ) {
                    // Progress 0.25 gives an offset of 50 dp, so the sun is drawn 50 dp above its
                    // laid-out place.
                    offsetY.value = (value * sunTravelDistance).dp
                }
                // Reached only when animateTo finishes; a new action cancels the effect first, so
                // a paused or reset sun does not trigger onSunset.
                onSunset()
            }

            AnimationAction.Stop -> animationProgress.stop()
            AnimationAction.Slow -> animationProgress.stop()
            AnimationAction.Reset -> {
                // snapTo runs no per-frame block, so the offset has to be put back by hand to
                // match progress 1.
                offsetY.value = sunTravelDistance.dp
                animationProgress.snapTo(1f)
            }
        }
    }
    Image(
        painter = painterResource(R.drawable.ic_sun),
        contentDescription = null,
        modifier = Modifier
            .padding(start = 50.dp)
            .graphicsLayer {
                // Negative because translationY grows downward; the dp offset is turned into
                // pixels using the layer's density.
                val px = -offsetY.value.toPx()
                translationY = px
            }
    )
}
