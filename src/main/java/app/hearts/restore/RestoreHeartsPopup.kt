/*
 * Lays out a bar holding an action icon, a progress line that fills the free width, and a heart
 * row that anchors a tooltip balloon. The heart row writes its measured size into remembered
 * state. That size gives a horizontal offset, which a remembered callback uses to show the balloon
 * below the row and dismiss it after two seconds. The showBalloon lambda given to
 * rememberAppBalloonState assigns that callback to it.action.
 */
package app.hearts.restore

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.balloon.rememberAppBalloonState
import com.skydoves.balloon.compose.BalloonWindow
import androidx.compose.foundation.clickable

@Composable
fun RestoreHeartsPopup(
    progress: Float,
    hearts: Int,
    modifier: Modifier = Modifier,
    maxHearts: Int = 3,
    showBalloon: Boolean = true,
    showTooltip: Boolean = false,
    animate: Boolean = false,
    active: Boolean = hearts != 0,
    action: IconKind = IconKind.Close,
    dismissOnClickOutside: Boolean = false,
    balloonAction: () -> Unit = {},
    onActionClick: () -> Unit,
    onHeartsClick: () -> Unit
) {
    // This stays zero until the first measure, so before that the offset is just minus half a
    // heart width.
    val heartRowSize = remember { mutableStateOf(IntSize(0, 0)) }
    val density = LocalDensity.current

    val halfHeartWidth = with(density) { (heartSize / 2).dp.toPx() }
    // Horizontal shift of the balloon, measured from the middle of the heart row
    val xOffset = remember(heartRowSize.value) {
        // For example, a width of 180 px and a half heart of 36 px give 90 - 36 = 54; toInt
        // truncates any fraction.
        derivedStateOf { (heartRowSize.value.width / 2 - halfHeartWidth).toInt() }
    }
    // This is rebuilt when xOffset is re-created for a new row size; the negated offset shifts the
    // balloon toward the row's start.
    val balloonConfig: (BalloonWindow) -> Unit = remember(xOffset) {
        { balloonWindow ->
            balloonWindow.showAlignBottom(-xOffset.value, 0)
            balloonWindow.dismissWithDelay(2000L)
        }
    }
    val balloonState = rememberAppBalloonState(
        visible = showTooltip,
        action = balloonAction,
        showBalloon = { it.action.value = balloonConfig }
    )

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(kind = action, onClick = onActionClick)
        Spacer(modifier = Modifier.width(8.dp))
        ProgressLine(fraction = progress, modifier = Modifier.weight(1f))
        Spacer(modifier = Modifier.width(8.dp))
        // When this is false the row is never measured, so heartRowSize stays zero.
        if (showBalloon) {
            HeartsBalloon(balloonState = balloonState) {
                // Taps are ignored when active is false, which by default means zero hearts.
                HeartRow(
                    filled = hearts,
                    count = maxHearts,
                    highlighted = animate,
                    modifier = Modifier
                        .clickable(enabled = active, onClick = onHeartsClick)
                        .onSizeChanged { heartRowSize.value = it }
                )
            }
        }
    }
}
