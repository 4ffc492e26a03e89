/*
 * Sets up each team item holder: a click on the root layout passes the holder's item to the
 * selection handler, and binding goes to TeamItemBindAction.
 */
package app.teams.adapter

import app.binding.ItemContentBinding
import app.ui.fragments.SelectionHandler
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import model.ContentModel

class TeamItemDelegateInit(val onItemClick: SelectionHandler) : (AdapterDelegateViewBindingViewHolder<ContentModel, ItemContentBinding>) -> Unit {
  override fun invoke(delegate: AdapterDelegateViewBindingViewHolder<ContentModel, ItemContentBinding>) {
    // delegate.item is read when the click happens, so the handler gets the item the holder shows
    // at that moment.
    delegate.binding.rootLayout.setOnClickListener { onItemClick(delegate.item) }

    delegate.bind(TeamItemBindAction(delegate))
  }
}
