package app.balloon

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import app.textlayout.boundingBoxes

/**
 * Returns the offset of the first bounding box of the text tagged with [index],
 * relative to the horizontal center of the layout
 * @param layout meta info about text
 * @param index index whose "index_tag" annotation is looked up in annotatedString
 * @param annotatedString text holding the index annotations
 * @param layoutDirection the x value is mirrored unless it is Ltr
 */
internal fun getIndexTagOffset(
    layout: TextLayoutResult?,
    index: Int,
    annotatedString: AnnotatedString,
    layoutDirection: LayoutDirection
): IntOffset? {
    val textLayoutResult = layout ?: return null
    // Half the layout width. Subtracting it from x below centers the result.
    val width = textLayoutResult.size.width / 2
    // find the first annotation tagged with the given index; the value must equal the index as
    // decimal text, and the first match wins.
    val indexTags = annotatedString.getStringAnnotations("index_tag", 0, annotatedString.length)
        .firstOrNull { it.item == index.toString() } ?: return null
    // bounding boxes of the tagged range; if there are none, there is no offset.
    val rectList = textLayoutResult.boundingBoxes(indexTags.start, indexTags.end).ifEmpty {
        return null
    }
    // take the first bounding box
    val firstBoundingBox = rectList.first()
    // horizontal center of the bounding box
    val x = (firstBoundingBox.right - firstBoundingBox.left) / 2f + firstBoundingBox.left
    // Half-width 100, x 20: Ltr gives -80, other directions 80. toInt truncates fractions.
    return IntOffset(
        (-width + x.toInt()) * (if (layoutDirection == LayoutDirection.Ltr) 1 else -1),
        firstBoundingBox.top.toInt()
    )
}
