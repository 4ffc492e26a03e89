package app.adapters

import app.binding.ProfileBinding
import app.profile.model.ProfileListItem
import app.teams.adapter.ProfileClickListener
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import profile.actions.ChooseProfileRef

/**
 * Sets up a profile holder: one click listener per holder plus a binder that runs on every bind.
 */
class ProfileDelegate(
    private val onClick: ChooseProfileRef,
) : (AdapterDelegateViewBindingViewHolder<ProfileListItem.ProfileItem, ProfileBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<ProfileListItem.ProfileItem, ProfileBinding>) {
        // Attached once, when the holder is created. The holder is passed so the listener has
        // access to it when a click happens.
        holder.binding.root.setOnClickListener(ProfileClickListener(onClick, holder, 1))
        holder.bind(ProfileBinder(holder))
    }
}
