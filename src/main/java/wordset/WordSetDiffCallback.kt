/*
 * Uses equality for both identity and contents, so DiffUtil treats any changed entry as a removal
 * plus an insertion.
 */
package wordset

import androidx.recyclerview.widget.DiffUtil
import wordsetitems.WordSetItem

class WordSetDiffCallback : DiffUtil.ItemCallback<WordSetItem>() {
    override fun areContentsTheSame(oldItem: WordSetItem, newItem: WordSetItem): Boolean =
        oldItem == newItem

    override fun areItemsTheSame(oldItem: WordSetItem, newItem: WordSetItem): Boolean =
        oldItem == newItem
}
