package app.placeholder

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline

/** A light band drawn over a placeholder, in [color]. */
class PlaceholderHighlight(val color: Color)

/**
 * While [visible], the content is hidden under [shape] filled with [color], with the
 * [highlight] over it at half strength; otherwise the content shows as it is.
 */
fun Modifier.placeholder(visible: Boolean, color: Color, shape: Shape, highlight: PlaceholderHighlight?): Modifier =
    if (!visible) this else drawWithContent {
        val outline = shape.createOutline(size, layoutDirection, this)
        drawOutline(outline, color)
        highlight?.let { drawOutline(outline, it.color, alpha = 0.5f) }
    }
