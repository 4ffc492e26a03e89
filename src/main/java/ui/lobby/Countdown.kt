/*
 * Draws the pre-match countdown: a 124 dp box with a progress ring and the current number,
 * centered by two equal-weight spacers, above a gradient prize-pool pill. The caller drives it
 * only through countdown, and both the ring fill and a scale pulse on the label are animated from
 * that one value. prizePoolInt is shown exactly as given.
 */
package ui.lobby

import colors.GradientColors

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import colors.AppColors
import components.CircularProgressBar
import org.letmespeak.R
import typography.AppTypography

@Composable
fun Countdown(
    countdown: Int,
    prizePoolInt: Int
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Goes from -1 with three seconds left to 0 when the countdown ends.
        val animatedCountdown by animateFloatAsState(
            targetValue = (3f - countdown) / 3f - 1f,
            animationSpec = tween(900)
        )

        // The scale stays at 1 while countdown > 0. When it reaches 0 or below, it waits 450 ms
        // and grows to 1.1 over 450 ms, ending 900 ms after the change, the same time the ring's
        // tween ends.
        val animatedBeat by animateFloatAsState(
            targetValue = if (countdown > 0) 1f else 1.1f,
            animationSpec = tween(durationMillis = 450, delayMillis = 450)
        )

        Spacer(Modifier.weight(1f))
        Box(
            modifier = Modifier.size(124.dp),
            contentAlignment = Alignment.Center
        ) {
            // Receives values in -1..0 as countdown goes from 3 down to 0, so 2 gives about
            // -0.667. A countdown above 3 gives values below -1, so 6 gives -2.
            CircularProgressBar(
                percentage = animatedCountdown,
                strokeWidth = 8.dp,
                indicatorColor = AppColors.textPrimary,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(4.dp))
            )

            // Any countdown of 0 or less shows the R.string.go text, so zero and negative numbers
            // are never drawn.
            Text(
                text = if (countdown > 0) {
                    countdown.toString()
                } else stringResource(R.string.go),
                modifier = Modifier.scale(animatedBeat, animatedBeat),
                style = AppTypography.displayLarge,
                color = AppColors.textPrimary
            )
        }

        Spacer(Modifier.weight(1f))

        // The same gradient pill as in Coin, but without the bounce offset or the count-up.
        Column(
            modifier = Modifier
                .padding(bottom = 32.dp)
                .background(
                    brush = Brush.linearGradient(
                        colors = listOf(
                            GradientColors.start,
                            GradientColors.middle,
                            GradientColors.end
                        )
                    ),
                    shape = RoundedCornerShape(900.dp)
                )
                .padding(start = 38.dp, top = 12.dp, end = 38.dp, bottom = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.pvp_countdown_prize_pool),
                color = AppColors.textOnAccent,
                style = AppTypography.bodySmall
            )

            Text(
                text = prizePoolInt.toString(),
                color = AppColors.textOnAccent,
                style = AppTypography.displayNormal
            )
        }
    }
}
