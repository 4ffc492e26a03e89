/*
 * Fills a two-column grammar table from a list of maps, one row per map. Each row keeps only the
 * first converted entry, then joins its formatted text parts into the first view and its
 * translation parts into the second.
 */
package grammar.view

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import model.GrammarContent
import org.letmespeak.R

class TwoColumnTableAdapter(val rows: List<Map<String, List<Any?>>>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A null rows list gives zero rows, and the bind below returns early for the same case.
     */
    override fun getItemCount() = rows?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.grammar_item_table_two_column_item, parent, false)
        return TwoColumnTableViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as TwoColumnTableViewHolder
        rows ?: return

        val item = rows[position].toList().toArrayList<GrammarContent>().first()

        val text = SpannableStringBuilder()
        // Only Map parts are formatted; any other element, such as a plain String, is skipped.
        item.text?.forEach { part ->
            if (part is Map<*, *>) {
                val grammarPart = part.toGrammarPart()
                text.append(formatPart(grammarPart, holder.itemView.context))
            }
        }
        viewHolder.binding.textView.text = text
        text.clear()
        item.translation?.forEach { part ->
            if (part is Map<*, *>) {
                val grammarPart = part.toGrammarPart()
                text.append(formatPart(grammarPart, holder.itemView.context))
            }
        }
        viewHolder.binding.secondTextView.text = text
    }

}
