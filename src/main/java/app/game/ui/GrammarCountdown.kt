/*
 * Draws a centred countdown ring with the current number inside it. The number turns into the "go"
 * text and grows slightly once count is zero or less. Both animations take 900 ms in total, so the
 * ring and the text settle together after each tick.
 */
package app.game.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import typography.AppTypography
import app.ui.CountdownColor
import app.ui.circularProgress
import org.letmespeak.R

@Composable
fun Countdown(
    count: Int,
    modifier: Modifier = Modifier,
) {
    // Count 3 gives 0/3 - 1 = -1, count 2 gives about -0.667, count 1 gives about -0.333, and
    // count 0 gives 0. Each change is tweened over 900 ms, and a count above 3 would drop the
    // value below -1.
    val wedge by animateFloatAsState(
        targetValue = (3f - count) / 3f - 1f,
        animationSpec = tween(900)
    )
    // The text grows to 1.1 only when count reaches 0 or below. It waits 450 ms and then animates
    // for 450 ms, so it finishes together with the ring.
    val scale by animateFloatAsState(
        targetValue = if (count > 0) 1.0f else 1.1f,
        animationSpec = tween(durationMillis = 450, delayMillis = 450)
    )
    // Any count of zero or below shows the localized "go" string rather than a number.
    val text = if (count > 0) "$count" else stringResource(R.string.go)
    Box(
        modifier = modifier
            .fillMaxSize(),
    ) {
        Box(
            modifier = Modifier.size(124.dp).align(Alignment.Center),
            contentAlignment = Alignment.Center,
        ) {
            circularProgress(
                progress = wedge,
                strokeWidth = 8.dp,
                color = CountdownColor,
                modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(4.dp))
            )
            Text(
                modifier = Modifier.Companion.scale(scale),
                text = text,
                color = CountdownColor,
                style = AppTypography.countdown
            )
        }
    }
}
