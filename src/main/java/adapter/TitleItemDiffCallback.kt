/*
 * Treats ListItem equality as both identity and content, so an item whose content changes diffs as
 * a removal plus an insertion, not as a change.
 */
package adapter

import androidx.recyclerview.widget.DiffUtil
import items.ListItem

class TitleItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {

    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return oldItem == newItem
    }
}
