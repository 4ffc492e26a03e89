/*
 * Sets up a scholarship banner row once per view holder: a root click that fires only while the
 * bound item is clickable, and a bind action that passes onBannerClick on as its timer-finished
 * callback.
 */
package app.adapters

import app.binding.ImageTextFrameBinding
import app.profile.model.ProfileListItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class BannerDelegate(
    private val onItemClick: () -> Unit,
    private val onBannerClick: () -> Unit
) : (AdapterDelegateViewBindingViewHolder<ProfileListItem.ScolarshipBannerItem, ImageTextFrameBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<ProfileListItem.ScolarshipBannerItem, ImageTextFrameBinding>) {
        holder.binding.rootFrame.setOnClickListener { if (holder.item.isClickable) onItemClick() }
        holder.bind(BannerBindAction(holder, onBannerClick))
    }
}
