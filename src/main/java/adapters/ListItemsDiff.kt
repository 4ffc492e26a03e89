package adapters

import androidx.recyclerview.widget.DiffUtil
import app.model.grammar.GrammarListItem

/** Topics are the same row when their codes are; other rows when they are equal. */
class ListItemsDiff : DiffUtil.ItemCallback<GrammarListItem>() {
    override fun areItemsTheSame(oldItem: GrammarListItem, newItem: GrammarListItem): Boolean =
        if (oldItem is GrammarListItem.GrammarItem && newItem is GrammarListItem.GrammarItem) oldItem.code == newItem.code
        else oldItem == newItem

    override fun areContentsTheSame(oldItem: GrammarListItem, newItem: GrammarListItem): Boolean = oldItem == newItem
}
