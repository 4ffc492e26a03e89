/*
 * Lets DiffUtil compare scholarship items by equality alone, so any changed field counts as a
 * different item rather than an update.
 */
package app.scholarship2

import androidx.recyclerview.widget.DiffUtil
import app.item.Item

class ScholarshipDiffCallback : DiffUtil.ItemCallback<Item>() {

    override fun areItemsTheSame(p0: Item, p1: Item): Boolean {
        return p0 == p1
    }

    override fun areContentsTheSame(p0: Item, p1: Item): Boolean {
        return p0 == p1
    }
}
