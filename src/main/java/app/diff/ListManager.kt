package app.diff

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/** Diffs list rows by equality: a row whose item equals the old one is kept as it is. */
class ListManager : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
