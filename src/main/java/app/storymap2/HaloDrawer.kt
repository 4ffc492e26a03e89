/*
 * Strokes a 1dp circle in the outline color around the draw area's center.
 */
package app.storymap2

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import colors.AppColors
import kotlin.math.abs
import kotlin.math.max

object HaloDrawer : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        val size = drawScope.size
        // The radius comes from the larger side, so on a 56×56 area it is 28, and half the stroke
        // falls outside the bounds.
        drawScope.drawCircle(
            color = AppColors.outline,
            radius = max(abs(size.width), abs(size.height)) / 2f,
            style = Stroke(
                width = with(drawScope) { 1.dp.toPx() }
            )
        )
    }
}
