package app.util

import android.graphics.drawable.Drawable
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.TextLayoutResult

/** Tints a drawable with one colour (its own copy, so views sharing the resource keep theirs). */
object DrawableUtils {
    fun tint(drawable: Drawable, color: Int) = drawable.mutate().setTint(color)

    /** The boxes of the characters from startIndex to endIndex, one box per line they span. */
    fun buildSelectionRects(layout: TextLayoutResult, startIndex: Int, endIndex: Int): List<Rect> =
        (startIndex until endIndex).groupBy(layout::getLineForOffset).values.map { line ->
            val boxes = line.map(layout::getBoundingBox)
            Rect(boxes.minOf { it.left }, boxes.minOf { it.top }, boxes.maxOf { it.right }, boxes.maxOf { it.bottom })
        }
}

fun Drawable.setDrawableColor(color: Int) = DrawableUtils.tint(this, color)
