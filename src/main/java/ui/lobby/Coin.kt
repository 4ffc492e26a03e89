/*
 * Shows a coin reward: a coin-rain animation plays once behind a column that holds a fading title
 * and a gradient pill whose number counts up from 0 to coinCount. The count-up drives the rest of
 * the screen. Once it passes zero the pill bounces, and when it reaches its target onCoinFinished
 * is called. The title comes from the shared lambda in CoinLobbySingletons, and visible chooses
 * between its two states.
 */
package ui.lobby

import colors.GradientColors

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.repeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import colors.AppColors
import app.ui.AppLottie
import org.letmespeak.R
import typography.AppTypography

@Composable
fun Coin(
    coinCount: Int,
    visible: Boolean,
    onCoinFinished: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Starting at 0 makes the first frame show 0, so the later change to coinCount gives
    // animateIntAsState a range to animate.
    var targetValue by remember { mutableStateOf(0) }

    // Starts the count-up only once, from zero to the given amount.
    LaunchedEffect(Unit) {
        // The effect is keyed on Unit, so it runs once each time Coin enters composition and later
        // changes to coinCount are ignored. If coinCount is 0, the target never moves, no
        // animation runs and onCoinFinished is not called.
        if (targetValue == 0) {
            targetValue = coinCount
        }
    }

    // For example, with coinCount 50 the number holds at 0 for 1000 ms, then climbs to 50 over
    // 1200 ms, after which the finished listener fires.
    val animCoinCount by animateIntAsState(
        targetValue = targetValue,
        animationSpec = tween(durationMillis = 1200, delayMillis = 1000),
        finishedListener = { onCoinFinished() }
    )

    // Once the count leaves 0 the target jumps to 6 dp. repeatable restarts the 0-to-6 dp tween 8
    // times at 150 ms each, giving about 1200 ms of bouncing that matches the count-up, and the
    // pill then rests 6 dp lower.
    val offsetY by animateDpAsState(
        targetValue = if (animCoinCount > 0) 6.dp else 0.dp,
        animationSpec = repeatable(iterations = 8, animation = tween(150))
    )

    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(bottom = 16.dp),
        contentAlignment = Alignment.BottomCenter
    ) {
        AppLottie(
            rawRes = R.raw.coin_rain,
            iterations = 1
        )

        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.weight(1f))

            Crossfade(targetState = visible, content = CoinLobbySingletons.waitingTitleLambda)

            Spacer(modifier = Modifier.weight(1f))

            // The offset is applied before background, so the whole pill, gradient included, moves
            // with offsetY.
            Column(
                modifier = Modifier
                    .offset(y = offsetY)
                    .padding(bottom = 16.dp)
                    .background(
                        brush = Brush.linearGradient(
                            colors = listOf(GradientColors.start, GradientColors.middle, GradientColors.end)
                        ),
                        shape = RoundedCornerShape(900.dp)
                    )
                    .padding(start = 38.dp, top = 12.dp, end = 38.dp, bottom = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    stringResource(R.string.pvp_countdown_prize_pool),
                    color = AppColors.textOnAccent,
                    style = AppTypography.bodySmall
                )
                Text(
                    animCoinCount.toString(),
                    color = AppColors.textOnAccent,
                    style = AppTypography.displayNormal
                )
            }
        }
    }
}
