/*
 * Bind callback that shows the holder's current string item as the button text; the payload list
 * is ignored.
 */
package app.listeners

import app.binding.ButtonPanelBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class BindTextAction(
    private val holder: AdapterDelegateViewBindingViewHolder<String, ButtonPanelBinding>
) : (List<Any>) -> Unit {
    override fun invoke(value: List<Any>) {
        val binding = holder.binding
        val text = holder.item
        binding.button.text = text
    }
}
