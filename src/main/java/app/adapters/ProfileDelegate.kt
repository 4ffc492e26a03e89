/*
 * Sets up a profile row once per view holder: clicks pass the bound item's ProfileResponse to
 * onClick, read at click time, and ProfileBinder refreshes the views on each bind.
 */
package app.adapters

import app.binding.ProfileBinding
import app.profile.model.ProfileListItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.example.englishapp.model.data.ProfileResponse

class ProfileDelegate(
    private val onClick: (ProfileResponse) -> Unit,
) : (AdapterDelegateViewBindingViewHolder<ProfileListItem.ProfileItem, ProfileBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<ProfileListItem.ProfileItem, ProfileBinding>) {
        holder.binding.root.setOnClickListener { onClick(holder.item.response) }
        holder.bind(ProfileBinder(holder))
    }
}
