/*
 * Stacks a night boat animation under a day one and fades the day image out with the same opacity
 * logic as the background. Start fades the opacity toward 0, Stop and Slow freeze it, and Reset
 * restores it to 1.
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
fun GrammarBoats(animationState: AnimationAction) {
    // Opacity of the day image drawn over the night image
    val alpha = remember { Animatable(1f) }
    LaunchedEffect(animationState) {
        when (animationState) {
            AnimationAction.Start -> {
                // Duration is the remaining opacity times 20,000 ms, so 0.25 left gives 5,000 ms.
                alpha.animateTo(0f, tween((alpha.value * 20_000f).toInt(), easing = LinearEasing))
            }
            AnimationAction.Stop -> {
                alpha.stop()
            }
            AnimationAction.Slow -> {
                alpha.stop()
            }
            AnimationAction.Reset -> {
                alpha.snapTo(1f)
            }
            else -> {}
        }
    }
    // Both images get speed 3 and the same action. The night one is composed first, so it lies
    // beneath the day one.
    PlayAnimation(drawableRes = R.drawable.ic_korabli_night, speed = 3f, action = animationState)

    PlayAnimation(
        drawableRes = R.drawable.ic_korabli,
        modifier = Modifier.graphicsLayer {
            this.alpha = alpha.value
        },
        speed = 3f,
        action = animationState,
    )
}
