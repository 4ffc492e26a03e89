/*
 * Bind callback for photo rows that hands the item's photo list to the right collage on every
 * bind, ignoring payloads.
 */
package wordset

import app.binding.TrainingCollageBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import wordsetitems.WordSetItem

class PhotoCollageItemDelegate(
    private val binding: AdapterDelegateViewBindingViewHolder<WordSetItem.PhotoItem, TrainingCollageBinding>
) : Function1<List<Any>, Unit> {
    override fun invoke(payloads: List<Any>) {
        binding.binding.rightCollage.setImageUrls(binding.item.photos)
    }
}
