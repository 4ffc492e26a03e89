/*
 * Draws a fixed-size horizontal progress bar on a Canvas: a full-width background line first, then
 * a gradient line covering the progress fraction from the start edge of the layout direction,
 * painted over it.
 */
package app.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.progressSemantics
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

private val barWidth = 240.dp
private val barPadding = ProgressIndicatorDefaults.StrokeWidth

@Composable
fun GradientBar(
        progress: Float,
        gradient: Brush,
        backgroundColor: Color,
        modifier: Modifier = Modifier,
        cap: StrokeCap = StrokeCap.Companion.Butt
    ) {
        val fraction = progress
        val color = backgroundColor
        // progressSemantics reports fraction to accessibility services as the current progress
        // value.
        val canvasModifier = modifier
            .progressSemantics(fraction)
            .size(barWidth, barPadding)

        Canvas(modifier = canvasModifier) {
            val w = size.width
            val h = size.height
            // Both lines run along the vertical center with stroke width h, so each fills the
            // whole canvas height.
            val centerY = h / 2f

            // Background track across the full width
            drawLine(
                color = color,
                start = Offset(w * 0f, centerY),
                end = Offset(w * 1f, centerY),
                strokeWidth = h,
                cap = cap,
            )

            val isLtr = layoutDirection == LayoutDirection.Ltr

            // Progress segment, mirrored for right-to-left layouts
            val w_f = if (isLtr) fraction else (1f)
            val gradWidth = w * w_f

            // With w = 240 px and fraction = 0.25, LTR draws 0 to 60 px; RTL keeps the end at the
            // full width and starts at 180 px, so the segment runs 180 to 240 px against the right
            // edge.
            val x_f = if (isLtr) 0f else 1f - fraction
            val gradX = w * x_f

            drawLine(
                brush = gradient,
                start = Offset(gradX, centerY),
                end = Offset(gradWidth, centerY),
                strokeWidth = h,
                cap = cap,
            )
        }
    }
