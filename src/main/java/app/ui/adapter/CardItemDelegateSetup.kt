/*
 * Sets up each card view holder once, attaching a click listener and registering CardItemBinder
 * for later binds.
 */
package app.ui.adapter

import app.binding.AutoResizeTextBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import model.Motivation

class CardItemDelegateSetup(
    private val onItemClick: (Motivation) -> Unit
) : (AdapterDelegateViewBindingViewHolder<Motivation, AutoResizeTextBinding>) -> Unit {

    override fun invoke(binding: AdapterDelegateViewBindingViewHolder<Motivation, AutoResizeTextBinding>) {
        // The item is read when the click happens, so the listener reports the currently bound
        // item.
        binding.binding.root.setOnClickListener { onItemClick(binding.item) }
        binding.bind(CardItemBinder(binding))
    }
}
