/*
 * Fills a one-column grammar table: each entry of items becomes one inflated row, whose two text
 * views are both filled from that same entry.
 */
package grammar.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import model.GrammarContent
import org.letmespeak.R

class OneColumnTableAdapter(
    items: ArrayList<GrammarContent>
) : RecyclerView.Adapter<OneColumnTableViewHolder>() {
    val items: List<GrammarContent> = items

    override fun getItemCount() = items.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OneColumnTableViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.grammar_item_table_one_column_item, parent, false)
        return OneColumnTableViewHolder(view)
    }

    override fun onBindViewHolder(holder: OneColumnTableViewHolder, position: Int) {
        val item = items[position]
        // The same entry is formatted twice, with the flag true for the first text view and false
        // for the second.
        with(holder.binding) {
            this.textView.text = buildSpannable(item, holder.itemView.context, true)
            this.secondTextView.text = buildSpannable(item, holder.itemView.context, false)
        }
    }

}
