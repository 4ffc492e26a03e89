/*
 * Draws a night sky with a day sky on top, whose opacity follows AnimationAction, so fading the
 * day layer reveals the night. Start fades it linearly to zero, Stop and Slow freeze it where it
 * is, and Reset brings back full day.
 */
package app.game.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.animation2.AnimationAction
import org.letmespeak.R

@Composable
fun GrammarSky(animationState: AnimationAction) {
    val skyAlpha = remember { Animatable(1f) }

    // The effect is keyed on the action, so a new action cancels the running coroutine, and any
    // fade with it, before the new action is handled.
    LaunchedEffect(animationState) {
        when (animationState) {
            // A full fade takes 20000 ms, and resuming from alpha 0.5 takes 10000 ms, so the speed
            // stays the same after a Stop.
            AnimationAction.Start -> {
                // Fade duration scales with the alpha still left
                skyAlpha.animateTo(
                    targetValue = 0f,
                    animationSpec = tween(
                        (1000 * 20 * skyAlpha.value).toInt(), easing = LinearEasing
                    )
                )
            }

            AnimationAction.Stop, AnimationAction.Slow -> {
                skyAlpha.stop()
            }

            AnimationAction.Reset -> {
                skyAlpha.snapTo(1f)
            }
        }
    }

    Image(
        painter = painterResource(id = R.drawable.ic_sky_night),
        contentDescription = null,
        contentScale = ContentScale.Crop
    )

    Image(
        painter = painterResource(id = R.drawable.ic_sky_day),
        contentDescription = null,
        modifier = Modifier.graphicsLayer {
            alpha = skyAlpha.value
        },
        contentScale = ContentScale.Crop
    )

}
