/*
 * Draws a road as two stacked PlayAnimation layers, both driven by the same action at speed 4. The
 * upper ic_road layer fades out as a countdown runs. The progress value starts at 1 and falls
 * linearly toward 0 while the state is Start. That value is used as the upper layer's alpha, so
 * the dark road beneath shows through more and more over time.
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
fun GrammarRoad(
    animationState: AnimationAction,
) {
    // Because progress is remembered across recompositions, a Stop keeps its current value for the
    // next Start to resume from.
    val progress = remember { Animatable(initialValue = 1f) }

    // The effect is keyed on animationState, so each change cancels the running coroutine, and any
    // animateTo in flight, before handling the new action.
    LaunchedEffect(animationState) {
        when (animationState) {
            AnimationAction.Start -> {
                // Remaining duration scales with the progress still left
                val durationMs = (progress.value * 20000).toInt()

                progress.animateTo(
                    targetValue = 0f,
                    animationSpec = tween(
                        durationMillis = durationMs,
                        delayMillis = 0,
                        easing = LinearEasing,
                    )
                )
            }

            // Slow freezes the fade just as Stop does, even though both PlayAnimation layers still
            // receive Slow.
            AnimationAction.Stop,
            AnimationAction.Slow -> {
                progress.stop()
            }

            AnimationAction.Reset -> {
                // Reset jumps back to a fully opaque upper layer without animating.
                progress.snapTo(1f)
            }
        }
    }


    PlayAnimation(
        drawableRes = R.drawable.ic_road_dark,
        action = animationState,
        speed = 4f,
    )

    PlayAnimation(
        modifier = Modifier
            .graphicsLayer {
                // Reading progress inside the graphicsLayer block means each animation frame
                // updates only the layer, without recomposing.
                this.alpha = progress.value
            },
        drawableRes = R.drawable.ic_road,
        action = animationState,
        speed = 4f,
    )
}
