/*
 * Blends a night city backdrop with an afternoon city layer whose opacity drops linearly to 0 over
 * 20 s while the action is Start. Both layers receive the action at speed 2, Stop and Slow freeze
 * the fade, and Reset restores full opacity.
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
fun GrammarCity(animationState: AnimationAction) {
    val alpha = remember {
        Animatable(
            initialValue = 1f,
        )
    }
    // A change of action cancels this block's previous run, so an ongoing fade ends before the new
    // branch executes.
    LaunchedEffect(animationState) {
        when (animationState) {
            AnimationAction.Start -> {
                // Fade the day layer out over the part of the 20 s that is still left
                val remainingDuration = (20_000 * alpha.value).toInt()
                alpha.animateTo(0f, tween(durationMillis = remainingDuration, easing = LinearEasing))
            }

            AnimationAction.Stop, AnimationAction.Slow -> {
                alpha.stop()
            }

            AnimationAction.Reset -> {
                alpha.snapTo(1f)
            }
        }
    }
    PlayAnimation(
        drawableRes = R.drawable.ic_background_city_night,
        speed = 2f,
        action = animationState
    )
    PlayAnimation(
        modifier = Modifier.graphicsLayer {
            // Reading the value inside graphicsLayer updates only the layer each frame rather than
            // recomposing GrammarCity.
            this.alpha = alpha.value
        },
        drawableRes = R.drawable.ic_city_for_afternoon,
        speed = 2f,
        action = animationState
    )
}
