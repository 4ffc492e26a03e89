/*
 * Draws one arc of a progress ring in Compose, sized to the canvas the modifier gives it; for
 * example, a percentage of 0.25 sweeps 90 degrees clockwise from the top.
 */
package components

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/** A ring from the top, its sweep [percentage] of a full turn (negative runs counter-clockwise). */
@Composable
fun CircularProgressBar(
    percentage: Float,
    strokeWidth: Dp,
    indicatorColor: Color,
    modifier: Modifier = Modifier,
) {
    Canvas(modifier) {
        // The arc box is inset by half the stroke on each side, so the stroke stays inside the
        // canvas: on 100px with an 8px stroke the box spans 4 to 96.
        val stroke = strokeWidth.toPx()
        drawArc(
            color = indicatorColor,
            startAngle = -90f,
            sweepAngle = 360f * percentage,
            useCenter = false,
            topLeft = androidx.compose.ui.geometry.Offset(stroke / 2, stroke / 2),
            size = androidx.compose.ui.geometry.Size(size.width - stroke, size.height - stroke),
            style = Stroke(stroke, cap = StrokeCap.Round),
        )
    }
}
