/*
 * Draws a 4dp ring in the given color whose outer edge touches the larger side of the draw area.
 */
package app.storymap2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.max

class PulseRingDrawer(private val color: Color) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        val size = drawScope.size
        val maxDimension = max(abs(size.width), abs(size.height))

        // The stroke is centered on the radius, so subtracting its 4dp keeps it inside: on 64dp,
        // radius 30dp, ring spans 28–32dp.
        drawScope.drawCircle(
            color = color,
            radius = (maxDimension - with(drawScope) { 4.dp.toPx() }) / 2f,
            style = Stroke(
                width = with(drawScope) { 4.dp.toPx() }
            )
        )
    }
}
