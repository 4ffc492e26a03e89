/*
 * Diffs grammar items for ListAdapter: items are the same only when fully equal, and their
 * contents match when their parts lists are equal.
 */
package grammar.view

import androidx.recyclerview.widget.DiffUtil
import com.example.englishapp.model.data.grammar.ItemInfo

class GrammarItemDiffCallback : DiffUtil.ItemCallback<ItemInfo>() {
    override fun areItemsTheSame(oldItem: ItemInfo, newItem: ItemInfo): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: ItemInfo, newItem: ItemInfo): Boolean {
        return oldItem.parts == newItem.parts
    }
}
