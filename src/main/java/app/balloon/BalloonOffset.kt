package app.balloon

import app.text.b_2
import app.text.y_2
import com.appodeal.ads.r2_2
import com.vungle.warren.utility.e_2
import o2.i
import o2.m_2
import textlayout.buildSelectionRects

/**
 * Returns the offset of the first bounding box of the text tagged with [index],
 * relative to the horizontal center of the layout
 * @param layout meta info about text
 * @param index index whose "index_tag" annotation is looked up in annotatedString
 * @param annotatedString text holding the index annotations
 * @param layoutDirection the x value is mirrored unless it is Ltr
 */
internal fun getIndexTagOffset(
    layout: y_2?,
    index: Int,
    annotatedString: b_2,
    layoutDirection: m_2
): i? {
    val textLayoutResult = layout ?: return null
    // Upper 32 bits of c, halved. Subtracting it from x below centers the result.
    val width = (textLayoutResult.c shr 32).toInt() / 2
    // find the first annotation tagged with the given index
    val indexTags = annotatedString.a(annotatedString.length).firstOrNull {
        // The annotation's value must equal the index as decimal text, and the first match wins.
        it.d == "index_tag" && it.a == index.toString()
    } ?: return null
    // bounding boxes of the tagged range
    val rectList = textLayoutResult.buildSelectionRects(indexTags.b, indexTags.c).ifEmpty {
        // If the tagged range gives no rects, there is no offset.
        return null
    }
    // take the first bounding box
    val firstBoundingBox = rectList.first()
    // horizontal center of the bounding box
    val x = (firstBoundingBox.c - firstBoundingBox.a) / 2f + firstBoundingBox.a
    val offset = e_2.c(x, firstBoundingBox.b)
    // Half-width 100, x 20: Ltr gives -80, other directions 80. toInt truncates fractions.
    return i(
        r2_2.b(
            (-width + e1.d_2.d(offset).toInt()) * (if (layoutDirection == m_2.Ltr) 1 else -1),
            e1.d_2.e(offset).toInt()
        )
    )
}
