/*
 * On each bind, writes the string resource referenced by the current TitleItem's title into the
 * TextCardBinding text view; the payload list is ignored.
 */
package adapter

import app.binding.TextCardBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import items.ListItem

class TitleTextBinder(
    private val binding: AdapterDelegateViewBindingViewHolder<ListItem.TitleItem, TextCardBinding>
) : (List<*>) -> Unit {

    override fun invoke(data: List<*>) {
        binding.binding.text.text = binding.getString(binding.item.title)
    }
}
