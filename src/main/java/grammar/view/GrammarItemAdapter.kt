/*
 * Shows a list of grammar items in a RecyclerView, each as plain text, a header, or a one- or
 * two-column table. getItemViewType picks a layout resource from the item's type,
 * onCreateViewHolder inflates that resource directly, and onBindViewHolder switches on the same
 * type to look up child views and fill them. Table items get a nested RecyclerView whose adapter
 * is replaced on every bind. The type-to-layout mapping and the bind branches must stay in step,
 * because each branch expects the child IDs of its own layout.
 */
package grammar.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.FrameTextBinding
import com.example.englishapp.model.data.grammar.ItemInfo
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import app.audio2.DividerDecoration
import model.GrammarContent
import org.letmespeak.R
import java.util.TreeMap

class GrammarItemAdapter : ListAdapter<ItemInfo, RecyclerView.ViewHolder>(GrammarItemDiffCallback()) {

    /**
     * The returned view type is itself a layout ID, so onCreateViewHolder needs no separate
     * lookup; for example a HEADER item yields R.layout.grammar_item_header, which is then
     * inflated as is.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item.itemType) {
            GrammarItemType.TEXT -> R.layout.grammar_item_text
            GrammarItemType.TABLE_ONE_COLUMN -> R.layout.grammar_item_table_one_column
            GrammarItemType.HEADER -> R.layout.grammar_item_header
            GrammarItemType.TABLE_TWO_COLUMN -> R.layout.grammar_item_table_two_columns
            // Any remaining type is shown as plain text
            else -> R.layout.grammar_item_text
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with attachToRoot false leaves adding the view to the RecyclerView, as the
        // adapter contract requires.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return GrammarTextViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as GrammarTextViewHolder
        val item = getItem(position)

        val content = item.parts
        var index: Int
        // Each branch reads the children of the layout chosen in getItemViewType; a missing child
        // ID raises NullPointerException naming the resource rather than failing later.
        when (item.itemType) {
            GrammarItemType.TEXT -> {
                val binding = FrameTextBinding.bind(viewHolder.itemView)
                val result = buildSpannable(item.parts, viewHolder.itemView.context)
                binding.textView.text = result
            }
            GrammarItemType.HEADER -> {
                val view = viewHolder.itemView
                val header = ViewBindings.findChildViewById<TextView>(view, R.id.header)
                if (header == null) {
                    index = R.id.header
                    val name = view.resources.getResourceName(index)
                    throw NullPointerException("Missing required view with ID: $name")
                }
                view as FrameLayout
                val headerView : TextView = header
                headerView.text = buildSpannable(item.parts, viewHolder.itemView.context)
            }
            GrammarItemType.TABLE_ONE_COLUMN -> {
                // A null parts list becomes an empty one, so the nested table shows zero rows
                // instead of failing.
                val list = (content ?: emptyList()).toArrayList<GrammarContent>()
                val view = viewHolder.itemView
                val header = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.header)
                if (header == null) {
                    index = R.id.header
                    val name = view.resources.getResourceName(index)
                    throw NullPointerException("Missing required view with ID: $name")
                }
                val recycle = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycle)
                if (recycle == null) {
                    index = R.id.recycle
                    val name = view.resources.getResourceName(index)
                    throw NullPointerException("Missing required view with ID: $name")
                }
                // The root must be a MaterialCardView, otherwise this cast throws
                // ClassCastException.
                view as MaterialCardView
                // Holders are rebound as they scroll, so the divider is added only when none
                // exists; without this check each bind would stack another divider.
                if (recycle.itemDecorationCount == 0) recycle.addItemDecoration(
                    DividerDecoration(viewHolder.itemView.context)
                )
                recycle.adapter = OneColumnTableAdapter(list)
            }
            GrammarItemType.TABLE_TWO_COLUMN -> {
                val view = viewHolder.itemView
                val headerView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.header)
                if (headerView == null) {
                    index = R.id.header
                    val name = view.resources.getResourceName(index)
                    throw NullPointerException("Missing required view with ID: $name")
                }
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycle)
                if (recyclerView == null) {
                    index = R.id.recycle
                    val name = view.resources.getResourceName(index)
                    throw NullPointerException("Missing required view with ID: $name")
                }
                view as MaterialCardView
                headerView.text = item.title
                // A new adapter per bind means the nested rows always reflect this item's parts.
                recyclerView.adapter = TwoColumnTableAdapter(content as List<TreeMap<String, List<Any>>>)
                if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(
                    DividerDecoration(viewHolder.itemView.context)
                )
            }
            else -> {
                // Types not listed above fall back to the same text binding as TEXT, matching the
                // text layout picked for them.
                val binding = FrameTextBinding.bind(viewHolder.itemView)
                val result = buildSpannable(item.parts, viewHolder.itemView.context)
                binding.textView.text = result
            }
        }
    }
}
