/*
 * Draws the night city and, above it, a second city layer that fades out while the animations run,
 * with both driven by the same AnimationAction. A remembered Animatable holds that layer's alpha.
 * A LaunchedEffect keyed on the action restarts on each new action, which cancels any fade in
 * progress.
 */
package app.game.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import app.animation2.AnimationAction
import app.animation2.PlayAnimation
import org.letmespeak.R

@Composable
fun GrammarBackgroundCity(
    animationState: AnimationAction,
) {
    val backAlpha = remember { Animatable(1f) }
    LaunchedEffect(animationState) {
        when (animationState) {
            // A full fade lasts 20000 ms. Restarting from alpha 0.5 gives 10000 ms, so the fade
            // keeps one rate across pauses, and at alpha 0 it ends at once.
            AnimationAction.Start -> {
                // The remaining duration scales with the current alpha.
                backAlpha.animateTo(
                    targetValue = 0f,
                    animationSpec = tween(
                        durationMillis = (backAlpha.value * 20000).toInt(),
                        easing = LinearEasing,
                    )
                )
            }

            // Stop and Slow both freeze the alpha where it is; only Reset brings the layer back to
            // fully opaque.
            AnimationAction.Stop -> backAlpha.stop()
            AnimationAction.Slow -> backAlpha.stop()
            AnimationAction.Reset -> backAlpha.snapTo(1f)
        }
    }
    PlayAnimation(
        drawableRes = R.drawable.ic_background_city_for_city_night,
        speed = 1f,
        action = animationState,
    )
    PlayAnimation(
        drawableRes = R.drawable.ic_back_background_city,
        speed = 1f,
        action = animationState,
        modifier = Modifier.graphicsLayer {
            // Read inside the layer block, so each alpha frame updates only this layer's drawing.
            alpha = backAlpha.value
        }
    )
}
