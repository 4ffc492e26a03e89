/*
 * Replaces a text range with the same text drawn over a rounded background whose colour grades
 * from left to right.
 */
package app.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.text.style.ReplacementSpan
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Draws its text on a rounded background that fades from [startColor] to [endColor].
 */
class RoundedGradientSpan(
    context: Context,
    private val radius: Int,
    @ColorRes startColor: Int,
    @ColorRes endColor: Int,
) : ReplacementSpan() {
    /**
     * Both colours are resolved once when the span is created, not on each draw.
     */
    private val start = ContextCompat.getColor(context, startColor)
    private val end = ContextCompat.getColor(context, endColor)

    /**
     * Reports the text's own width and leaves the font metrics unchanged, so the background adds
     * no extra width or line height.
     */
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        paint.measureText(text, start, end).toInt()

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val width = paint.measureText(text, start, end)
        // The rectangle spans the line's top to its bottom, so the background fills the full line
        // height.
        val rect = RectF(x, top.toFloat(), x + width, bottom.toFloat())
        val background = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // The gradient covers exactly the span's width, and CLAMP keeps the edge colours
            // beyond it.
            shader = LinearGradient(rect.left, 0f, rect.right, 0f, this@RoundedGradientSpan.start, this@RoundedGradientSpan.end, Shader.TileMode.CLAMP)
        }
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), background)
        // The text is drawn after the background, so it lies on top.
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
    }
}
