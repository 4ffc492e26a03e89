/*
 * Splits a character range at line ends and merges each line's character boxes into one rect.
 */
package app.textlayout

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.TextLayoutResult

/**
 * The boxes covering the characters [start, end): one rect per line the range spans.
 */
fun TextLayoutResult.boundingBoxes(start: Int, end: Int): List<Rect> {
    // An empty or reversed range gives no boxes.
    if (start >= end) return emptyList()
    val boxes = mutableListOf<Rect>()
    var lineStart = start
    while (lineStart < end) {
        val line = getLineForOffset(lineStart)
        // For example, [3, 10) over lines ending at 6 and 12 gives boxes for characters 3 to 5 and
        // 6 to 9.
        val lineEnd = minOf(end, getLineEnd(line))
        // Stops if the line adds no characters, so the loop cannot spin in place.
        if (lineEnd <= lineStart) break
        var box = getBoundingBox(lineStart)
        for (i in lineStart + 1 until lineEnd) box = box.union(getBoundingBox(i))
        boxes += box
        lineStart = lineEnd
    }
    return boxes
}

private fun Rect.union(other: Rect) =
    Rect(minOf(left, other.left), minOf(top, other.top), maxOf(right, other.right), maxOf(bottom, other.bottom))
