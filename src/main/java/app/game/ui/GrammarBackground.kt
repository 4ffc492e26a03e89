/*
 * Paints a full-screen night gradient and lays a day gradient over it, fading from day to night as
 * the incoming AnimationAction changes. One remembered Animatable holds the day layer's opacity,
 * from 1 (day) to 0 (night). The effect re-runs on each new action, and the day Box reads the
 * opacity at draw time.
 */
package app.game.ui

import colors.AppColors

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.graphicsLayer
import app.animation2.AnimationAction

@Composable
fun GrammarBackground(animationState: AnimationAction) {
    // Opacity of the day layer drawn over the night layer
    val alpha = remember { Animatable(1f) }
    LaunchedEffect(animationState) {
        when (animationState) {
            AnimationAction.Start -> {
                // Duration scales with the opacity left, so a resumed fade keeps the same rate:
                // from 1 it takes 20,000 ms, and from 0.5 it takes 10,000 ms.
                alpha.animateTo(0f, tween((alpha.value * 20_000f).toInt(), easing = LinearEasing))
            }
            AnimationAction.Stop -> {
                alpha.stop()
            }
            AnimationAction.Slow -> {
                // Slow freezes the fade exactly as Stop does.
                alpha.stop()
            }
            AnimationAction.Reset -> {
                // Jumps straight back to full day without animating.
                alpha.snapTo(1f)
            }
            else -> {}
        }
    }
    // Composed first, so the night gradient lies beneath the day one.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.linearGradient(
                    listOf(
                        AppColors.nightGradientStart,
                        AppColors.nightGradientEnd,
                    )
                )
            )
    )
    Box(
        modifier = Modifier
            .graphicsLayer {
                // The opacity is read inside the layer block, so each animation frame only updates
                // the layer.
                this.alpha = alpha.value
            }
            .fillMaxSize()
            .background(
                Brush.linearGradient(
                    listOf(
                        AppColors.dayGradientStart,
                        AppColors.dayGradientMiddle,
                        AppColors.dayGradientEnd,
                    )
                )
            )
    )
}
