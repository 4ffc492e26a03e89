/*
 * Cross-fades a day tree layer into a night tree layer. Both layers play the same AnimationAction
 * at speed 4, while the day layer's opacity follows an Animatable that the action starts, pauses
 * or resets.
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
fun GrammarBottomTrees(animationState: AnimationAction) {
    val alpha = remember {
        Animatable(
            initialValue = 1f,
        )
    }
    // Keyed on the action, so each new action cancels the previous block, and with it any
    // animateTo still running.
    LaunchedEffect(animationState) {
        when (animationState) {
            AnimationAction.Start -> {
                // Fade the day layer out over the part of the 20 s that is still left
                val remainingDuration = (20_000 * alpha.value).toInt()
                // Scaling the duration keeps the fade rate at 1 per 20000 ms no matter where it
                // resumes. Resuming from 0.4 gives 8000 ms, and at 0 the duration is 0.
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
        drawableRes = R.drawable.ic_bottom_trees_night,
        speed = 4f,
        action = animationState,
    )
    PlayAnimation(
        modifier = Modifier.graphicsLayer {
            this.alpha = alpha.value
        },
        drawableRes = R.drawable.ic_bottom_trees_day,
        speed = 4f,
        action = animationState,
    )
}
