/*
 * Zero-argument callback that passes the holder's item to onClick, reading it when invoked so it
 * reflects the latest bind.
 */
package app.listeners

import app.binding.ButtonPanelBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class ClickHandler(
    private val onClick: (String) -> Unit,
    private val holder: AdapterDelegateViewBindingViewHolder<String, ButtonPanelBinding>
) : () -> Unit {
    override fun invoke() {
        onClick.invoke(holder.item)
    }
}
