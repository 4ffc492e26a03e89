/*
 * Setup block for photo rows that registers a PhotoCollageItemDelegate as the bind callback, run
 * on every bind of that holder.
 */
package wordset

import app.binding.TrainingCollageBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import wordsetitems.WordSetItem

object PhotoCollageDelegate :
    Function1<AdapterDelegateViewBindingViewHolder<WordSetItem.PhotoItem, TrainingCollageBinding>, Unit> {
    override fun invoke(
        binding: AdapterDelegateViewBindingViewHolder<WordSetItem.PhotoItem, TrainingCollageBinding>
    ) { binding.bind( PhotoCollageItemDelegate(binding) ) }
}
