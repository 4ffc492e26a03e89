/*
 * A one-argument draw lambda that paints a rounded rectangle covering the whole draw area, with a
 * shadow. On each call it converts the offsets, blur and corner radius from dp to pixels with the
 * draw scope's density. It then sets the shadow layer on the framework paint and draws on the
 * scope's canvas with the Compose paint.
 */
package app.ui

import android.graphics.Paint as FrameworkPaint
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

class ShadowDrawLambda(
    private val shadowPaint: FrameworkPaint, private val offsetX: Float,
    private val offsetY: Float, private val blurRadius: Float, private val shadowColor: Int,
    private val cornerRadius: Float, shape: Paint
) : Lambda<Unit>(1), (DrawScope) -> Unit {
    private val shape: Paint = shape
    override fun invoke(p1: DrawScope) {
        val height = shape
        val width = p1.drawContext.canvas
        val ox = with(p1) { offsetX.dp.toPx() }
        val oy = with(p1) { offsetY.dp.toPx() }
        val radius = with(p1) { blurRadius.dp.toPx() }
        shadowPaint.setShadowLayer(ox, oy, radius, shadowColor)
        val top = p1.size.width
        val left = p1.size.height
        val right = with(p1) { cornerRadius.dp.toPx() }
        val bottom = with(p1) { cornerRadius.dp.toPx() }
        width.drawRoundRect(0.0f, 0.0f, top, left, right, bottom, height)
    }
}
