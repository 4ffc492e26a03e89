/*
 * Plays the coin-flip Lottie animation twice at 120 dp, reports its layout coordinates to the
 * caller whenever it is placed, and fades it in when showResult turns true.
 */
package app.reward4

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import app.ui.AppLottie
import org.letmespeak.R

@Composable
fun CoinFlip(
    onPosition: (LayoutCoordinates) -> Unit,
    showResult: Boolean,
    onFinished: () -> Unit = {},
) {
    // The target is 1 when showResult is true and 0 otherwise, and the tween waits 100 ms before
    // it starts to move.
    val coinAlpha = animateFloatAsState(
        if (showResult) 1f else 0f,
        tween(delayMillis = 100),
    )

    AppLottie(
        rawRes = R.raw.reward_lstar_coin_flip,
        iterations = 2,
        onComplete = onFinished,
        modifier = Modifier
            .size(120.dp)
            .onGloballyPositioned { onPosition(it) }
            .alpha(coinAlpha.value),
    )
}
