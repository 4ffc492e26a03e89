package app.teams.adapter

import app.binding.ItemContentBinding
import app.ui.fragments.SelectionHandler
import delegates.AdapterDelegateBinding
import model.ContentModel

class TeamItemDelegateInit(val onItemClick: SelectionHandler) : (AdapterDelegateBinding<ContentModel, ItemContentBinding>) -> Unit {
  /**
   * Runs once per holder. It sets the click handler, then registers the action that runs on each
   * bind.
   */
  override fun invoke(delegate: AdapterDelegateBinding<ContentModel, ItemContentBinding>) {
    delegate.binding.rootLayout.setOnClickListener(TeamItemClickListener(onItemClick, delegate, 0))

    delegate.onBind(TeamItemBindAction(delegate))
  }
}
