package formatting

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping

/** The decimal separators an amount may be typed with. */
val separatorChars = charArrayOf('.', ',')

/**
 * Groups the whole part of an amount by thousands with [separator]; the last [trailingCount]
 * characters (the decimal separator and the fraction) stay as typed.
 */
class GroupingFormatter(private val separator: Char) {
    operator fun invoke(text: String, trailingCount: Int): CharSequence {
        val whole = text.substring(0, text.length - trailingCount)
        val grouped = StringBuilder()
        whole.forEachIndexed { index, char ->
            if (index > 0 && (whole.length - index) % 3 == 0) grouped.append(separator)
            grouped.append(char)
        }
        return grouped.append(text, whole.length, text.length)
    }
}

/** Cursor offsets between a typed amount and its [GroupingFormatter] form, which only adds separators. */
class GroupingOffsetMapping(original: AnnotatedString, trailingCount: Int, transformed: String) : OffsetMapping {
    // The place in the transformed text of each typed character.
    private val places = ArrayList<Int>(original.length)

    init {
        transformed.forEachIndexed { index, char ->
            if (places.size < original.length && char == original[places.size]) places += index
        }
    }

    override fun originalToTransformed(offset: Int): Int = places.getOrElse(offset) { places.lastOrNull()?.plus(1) ?: 0 }

    override fun transformedToOriginal(offset: Int): Int = places.count { it < offset }
}
