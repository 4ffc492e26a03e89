package diff

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * Compares list items by equals() only, so any changed field counts as a different item.
 */
class ItemDiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
}
