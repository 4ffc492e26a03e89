/*
 * Draws one language row from the holder's item. The title switches between an extra-bold and a
 * normal style by isSelected, and the icon appears only when the item is selected. The flag is
 * loaded through Coil's shared image loader straight into badgeImage.
 */
package language

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.binding.ImageTextItemBinding
import coil.Coil
import coil.request.ImageRequest
import language2.LanguageItem
import org.letmespeak.R

class LanguageItemBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<LanguageItem, ImageTextItemBinding>,
) : (List<Any?>) -> Unit {

    override fun invoke(p1: List<Any?>) {
        with(holder.binding) {
            titleText.setTextAppearance(
                if (holder.item.isSelected) R.style.Text17ExtraBold else R.style.Text17Normal
            )
            titleText.text = holder.item.title
            val imageLoader = Coil.imageLoader(badgeImage.context)
            val request = ImageRequest.Builder(badgeImage.context)
                .data(holder.item.flag)
                .target(badgeImage)
                .build()
            // enqueue returns at once, and the flag appears in badgeImage when loading finishes.
            imageLoader.enqueue(request)
            // Resource id 0 clears the image, so an unselected row recycled from a selected one
            // loses the icon.
            iconImage.setImageResource(
                if (holder.item.isSelected) R.drawable.ic_end_learning else 0
            )
        }
    }
}
