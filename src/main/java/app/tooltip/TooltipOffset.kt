package app.tooltip

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import app.textlayout.boundingBoxes

/**
 * Where a word's tooltip points, relative to the text's top centre (a balloon's anchor): the
 * word's first box, its middle and top. Null before the text is laid out or for an unknown word.
 */
fun tooltipOffset(layout: TextLayoutResult?, wordIndex: Int, text: AnnotatedString, density: Density): IntOffset? {
    layout ?: return null
    val range = text.getStringAnnotations("word_tag", 0, text.length).getOrNull(wordIndex) ?: return null
    val box = layout.boundingBoxes(range.start, range.end).firstOrNull() ?: return null
    return IntOffset((box.center.x - layout.size.width / 2f).toInt(), box.top.toInt())
}
