/*
 * Draws a full-width, 300dp-high panel with rounded top corners, filled with a location-based
 * color and an animated overlay above it, and places the caller's content inside at top-start.
 */
package app.dialogue.conversation

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.exercise.LocationType
import app.ui.placecolor.placeColor
import colors.AppColors
import com.example.englishapp.feature.story.map.data.model.response.StoryDialogModel

@Composable
fun StoryDialog(
    state: Any?,
    dialog: StoryDialogModel,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    val locationType = dialog.location?.code
    // The color is recomputed only when the location code changes; a missing location falls back
    // to Airport.
    val color = remember(locationType) {
        (dialog.location?.code ?: LocationType.Airport).placeColor()
    }
    val colorCode = AppColors.colorCode
    // Any non-null state counts as active, so switching between null and non-null animates the
    // overlay between its two colors.
    val overlayColor by animateColorAsState(if (state == null) AppColors.dialogOverlay else AppColors.dialogOverlayActive)
    // Only the top corners are rounded
    val corner = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)

    // The backgrounds are drawn in order, so the overlay paints over the location color; padding
    // comes after both, so content is inset while the color fills the whole box.
    Box(
        modifier = modifier.then(
            Modifier
                .fillMaxWidth()
                .height(300.dp)
                .background(
                    color = color,
                    shape = corner,
                )
                .background(
                    color = overlayColor,
                    shape = corner,
                )
                .padding(16.dp)
        ),
        contentAlignment = Alignment.TopStart,
        content = content,
    )
}
