/*
 * Setup block for training header rows that registers a TrainingHeaderItemDelegate, so the level
 * label is set on each bind.
 */
package wordset

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.binding.DividerTextBinding
import wordsetitems.WordSetItem

object TrainingHeaderDelegate :
    Function1<AdapterDelegateViewBindingViewHolder<WordSetItem.TrainingItem, DividerTextBinding>, Unit> {
    override fun invoke(
        binding: AdapterDelegateViewBindingViewHolder<WordSetItem.TrainingItem, DividerTextBinding>
    ) { binding.bind( TrainingHeaderItemDelegate(binding) ) }
}
