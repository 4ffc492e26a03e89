/*
 * Setup block for a cup progress row holder that registers a CupProgressItemDelegate as the bind
 * callback, run on each bind of that holder.
 */
package wordset

import app.binding.ComposeHeaderBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import wordsetitems.WordSetItem

object CupProgressDelegate :
    Function1<AdapterDelegateViewBindingViewHolder<WordSetItem.CupItem, ComposeHeaderBinding>, Unit> {
    override fun invoke(
        binding: AdapterDelegateViewBindingViewHolder<WordSetItem.CupItem, ComposeHeaderBinding>
    ) { binding.bind( CupProgressItemDelegate(binding) ) }
}
