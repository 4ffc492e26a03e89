/*
 * Draws one story-map location as a full-width box with an optional background bitmap and one
 * clickable cup for each dialog. The box height and each cup's position come from the location's
 * values, scaled to the screen. Every size and offset is divided by the ratio of a 428dp reference
 * width to the screen width, so a layout measured at 428dp grows or shrinks in proportion. Each
 * dialog's order number is compared with currentOrder to decide whether its cup is active and
 * whether it pulses.
 */
package app.storymap2

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.story.map.StoryLocationModel
import app.util.flipForRtl
import com.example.englishapp.feature.story.map.data.model.response.StoryDialogModel
import app.util.unboxOrZero

@Composable
fun storyDialogContent(
    location: StoryLocationModel,
    currentOrder: Int,
    modifier: Modifier = Modifier,
    onDialogClick: (StoryDialogModel) -> Unit,
    bitmapProvider: ((StoryLocationModel) -> Bitmap?)? = null
) {
    val configuration = LocalConfiguration.current
    // Ratio of a 428dp reference width to the current screen width
    val scale = remember(configuration) {
        // On a 360dp screen the scale is about 1.19, so a location height of 856 becomes 720dp.
        428f / configuration.screenWidthDp
    }
    val heightDp = remember(location, scale) { (location.height / scale).dp }

    Box(modifier = modifier.fillMaxWidth().height(heightDp)) {
        // If there is no provider, or it returns null, only the cups are drawn.
        val bitmap = remember(location, bitmapProvider) { bitmapProvider?.invoke(location) }

        if (bitmap != null) {
            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    .flipForRtl()
                    .requiredHeight(heightDp),
                bitmap = bitmap.asImageBitmap(),
                contentDescription = null,
                alignment = Alignment.TopStart,
            )
        }

        location.dialogs.forEachIndexed { index, dialog ->
            val coordinate = location.dialogCoordinates[index]
            // A missing order number counts as 0. For example, with currentOrder 3, orders up to 3
            // are unlocked and only order 3 pulses at the larger 64dp size.
            val orderNumber = dialog.orderNumber ?: 0
            val isFocused = orderNumber == currentOrder
            val isUnlocked = orderNumber <= currentOrder
            val dotSize: Dp = remember(isFocused) { if (isFocused) 64.dp else 48.dp }
            val onClick = remember(onDialogClick, dialog) { { onDialogClick(dialog) } }

            val avatarUrl = remember(dialog) { dialog.avatarsUrl?.firstOrNull()?.avatarUrl }
            val offsetModifier = remember(coordinate, scale) {
                Modifier.offset {
                    val x = (coordinate.x / scale).dp.roundToPx()
                    val y = (coordinate.y / scale).dp.roundToPx()

                    IntOffset(x, y)
                }
            }
            StoryCups.ClickableCup(
                painter = avatarUrl,
                cupCount = dialog.cups?.count.unboxOrZero(),
                cloudIndex = dialog.cups?.progress.unboxOrZero(),
                modifier = offsetModifier.testTag("story:dialogue"),
                active = isUnlocked,
                pulsing = isFocused,
                size = dotSize,
                onClick = onClick
            )
        }
    }
}
