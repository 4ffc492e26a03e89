/*
 * Sets up a TargetItem holder. A click on its title text calls onMoreClick, and the holder's bind
 * step runs TitleMoreBinder.
 */
package adapter

import app.binding.CardListBinding
import items.ListItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class TitleMoreDelegateBinding(
    private val onMoreClick: () -> Unit
) : (AdapterDelegateViewBindingViewHolder<ListItem.TargetItem, CardListBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<ListItem.TargetItem, CardListBinding>) {
        // Each invocation makes its own lazy adapter, so every holder gets a separate nested
        // adapter.
        val adapter = lazy(AdapterDelegateFactory)

        holder.binding.titleText.setOnClickListener { onMoreClick() }
        holder.bind(TitleMoreBinder(holder, adapter))
    }


}
