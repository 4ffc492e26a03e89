/*
 * Draws a 240x8 dp pill-shaped progress bar: a full-width track line, then a thinner rounded line
 * covering fraction of the inner length, which grows from the right in right-to-left layouts.
 */
package app.hearts.restore

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.progressSemantics
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import colors.AppColors

val width = 240f
val height = 8f

@Composable
fun ProgressLine(
    fraction: Float,
    modifier: Modifier = Modifier,
    progressColor: Color = AppColors.progressFill,
    trackColor: Color = AppColors.progressTrack,
) {
    Canvas(modifier = modifier.clip(CircleShape).progressSemantics(fraction).size(width.dp, height.dp)) {
        val trackStrokeWidth = size.height
        drawLine(
            color = trackColor,
            start = Offset(x = 0f, y = size.height / 2f),
            end = Offset(x = size.width, y = size.height / 2f),
            strokeWidth = trackStrokeWidth,
        )

        val progressStrokeWidth = trackStrokeWidth / 2f
        // Example in px: width 240 and height 8 give a stroke of 4 and 232 px of travel, so
        // fraction 0.5 draws from 4 to 120.
        val progressSizePx = size.width - size.height
        val ltr =
            layoutDirection == LayoutDirection.Ltr
        // In RTL, fraction 0.25 gives fromPercent 0.75 and toPercent 1, so the fill sits against
        // the right end.
        val fromPercent = if (ltr) 0f else (1f - fraction)
        val toPercent = if (ltr) fraction else 1f

        val fromPx = progressStrokeWidth + fromPercent * progressSizePx
        val toPx = progressStrokeWidth + toPercent * progressSizePx
        // At fraction 0, in either direction, both ends coincide and no fill line is drawn.
        if (fromPx != toPx) {
            drawLine(
                color = progressColor,
                start = Offset(x = fromPx, y = size.height / 2f),
                end = Offset(x = toPx, y = size.height / 2f),
                strokeWidth = progressStrokeWidth,
                cap = StrokeCap.Round,
            )
        }
    }
}
