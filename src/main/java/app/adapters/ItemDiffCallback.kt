/*
 * DiffUtil compares profile list items by equals for both identity and contents, so any changed
 * field counts as a new item.
 */
package app.adapters

import androidx.recyclerview.widget.DiffUtil
import app.profile.model.ProfileListItem

class ItemDiffCallback : DiffUtil.ItemCallback<ProfileListItem>() {
    override fun areItemsTheSame(oldItem: ProfileListItem, newItem: ProfileListItem) = oldItem == newItem
    override fun areContentsTheSame(oldItem: ProfileListItem, newItem: ProfileListItem) = oldItem == newItem
}
