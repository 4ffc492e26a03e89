package grammar.view

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import model.GrammarContent

/** The kinds of block a rule page holds, by the block's "type" (any other type shows as text). */
enum class GrammarItemType { TEXT, HEADER, TABLE_ONE_COLUMN, TABLE_TWO_COLUMN }

/** One styled piece of a rule's text: a part map's "text", bold where its "bold" is true. */
class GrammarPart(val text: String, val bold: Boolean)

fun Map<*, *>.toGrammarPart() = GrammarPart(this["text"]?.toString().orEmpty(), this["bold"] == true)

fun formatPart(part: GrammarPart, context: Context): CharSequence =
    if (!part.bold) part.text
    else SpannableString(part.text).apply { setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

/** A block's parts as one text: strings as they are, part maps formatted. */
fun buildSpannable(parts: List<Any?>?, context: Context): CharSequence {
    val text = SpannableStringBuilder()
    parts?.forEach { part ->
        when (part) {
            is Map<*, *> -> text.append(formatPart(part.toGrammarPart(), context))
            null -> Unit
            else -> text.append(part.toString())
        }
    }
    return text
}

/** A table row's text (first) or its translation. */
fun buildSpannable(item: GrammarContent, context: Context, first: Boolean): CharSequence =
    buildSpannable(if (first) item.text else item.translation, context)

/**
 * A table's rows as GrammarContent: a row map gives its "text" and "translation"; an entry of a
 * two-column row (first column to second) gives the first column as text and the second as
 * translation.
 */
@Suppress("UNCHECKED_CAST")
fun <T : GrammarContent> Iterable<*>.toArrayList(): ArrayList<T> = mapTo(ArrayList()) { row ->
    when (row) {
        is Pair<*, *> -> GrammarContent(listOf(mapOf("text" to row.first)), row.second as? List<Any?>)
        is Map<*, *> -> GrammarContent(row["text"] as? List<Any?>, row["translation"] as? List<Any?>)
        else -> GrammarContent(listOf(row), null)
    } as T
}
