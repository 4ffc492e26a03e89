/*
 * Copies the holder's current ResultItem value into the LinearTextBinding text view on each bind;
 * the payload list is not read.
 */
package adapter

import app.binding.LinearTextBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import items.ResultItem

class ResultItemBinder(
    private val binding: AdapterDelegateViewBindingViewHolder<ResultItem, LinearTextBinding>,
) : (List<*>) -> Unit {

    override fun invoke(data: List<*>) {
        binding.binding.textView.text = binding.item.value
    }
}
