package language

import app.binding.AdapterDelegateBinding
import app.binding.ImageTextItemBinding
import adapters.AdapterClickListener
import language2.LanguageItem

class LanguageDelegate(
    private val onItemClick: (LanguageItem) -> Unit,
) : (AdapterDelegateBinding<LanguageItem, ImageTextItemBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateBinding<LanguageItem, ImageTextItemBinding>) {
        with(holder.binding) {
            // The click reports the holder's item through onItemClick.
            root.setOnClickListener(AdapterClickListener(onItemClick, holder, 1))
        }
        // Row content is filled on each bind by LanguageItemBinder.
        holder.onBind(LanguageItemBinder(holder))
    }
}
