/*
 * Wires each language row so that a tap on its root reports the holder's item to onItemClick, and
 * leaves drawing to LanguageItemBinder.
 */
package language

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.binding.ImageTextItemBinding
import language2.LanguageItem

class LanguageDelegate(
    private val onItemClick: (LanguageItem) -> Unit,
) : (AdapterDelegateViewBindingViewHolder<LanguageItem, ImageTextItemBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<LanguageItem, ImageTextItemBinding>) {
        with(holder.binding) {
            // holder.item is read when the tap happens, so after a rebind the click reports the
            // newly bound item.
            root.setOnClickListener { onItemClick(holder.item) }
        }
        holder.bind(LanguageItemBinder(holder))
    }
}
