/*
 * Renders a row of heart icons that can pulse: HeartRow decides for each index whether the heart
 * is filled and whether it animates, and GameHeart scales its image by an Animatable that
 * HeartPulseEffect drives.
 */
package app.hearts.restore

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import org.letmespeak.R

val heartSize = 20f
@Composable
fun GameHeart(modifier: Modifier = Modifier, filled: Boolean = false, animate: Boolean = false) {
    val id = if (filled) R.drawable.ic_fail_heart else R.drawable.ic_red_heart
    val progress = remember { Animatable(1f) }

    Image(
        painterResource(id),
        null,
        modifier = modifier.scale(progress.value, progress.value),
    )

    // Keyed on animate, so the effect relaunches each time the flag changes; a false value leaves
    // the scale untouched.
    LaunchedEffect(animate) {
        HeartPulseEffect(animate, progress)
    }
}

@Composable
fun HeartRow(
    filled: Int,
    modifier: Modifier = Modifier,
    count: Int = 3,
    highlighted: Boolean = false,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        // Example: filled=1, count=3, highlighted=true gives index 0 filled, index 1 pulsing and
        // index 2 empty; filled >= count pulses none.
        repeat(count) { i ->
            GameHeart(
                modifier = Modifier.size(heartSize.dp),
                filled = i < filled,
                animate = filled == i && highlighted,
            )
        }
    }
}
