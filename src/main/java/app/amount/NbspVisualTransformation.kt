/*
 * Builds the displayed text of an amount field by passing the raw text, a non-breaking space and a
 * trailing length to GroupingFormatter, then pairs that text with a GroupingOffsetMapping built
 * from the same values.
 */
package app.amount

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import formatting.GroupingFormatter
import formatting.GroupingOffsetMapping
import formatting.separatorChars

object NbspVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val cursor = '\u00A0'
        // Length from the first separator to the end of the text, 0 if there is none
        val trailingZerosCount = text.indexOfAny(separatorChars)
            .takeIf { it != -1 }
            ?.let { text.length - it } ?: 0
        // For "1234.50", if '.' is among separatorChars, indexOfAny gives 4, so trailingZerosCount
        // is 7 - 4 = 3.
        val transformedText = GroupingFormatter(cursor)(text.text, trailingZerosCount).toString()
        return TransformedText(
            AnnotatedString(transformedText),
            GroupingOffsetMapping(text, trailingZerosCount, transformedText)
        )
    }
}
