/*
 * Holder setup for word-set cards that wires a WordSetBinder to the holder.
 */
package adapter

import app.binding.CardListBinding2
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import items.ListItem

object WordSetDelegateRegistrar : (AdapterDelegateViewBindingViewHolder<ListItem.WordSetItem, CardListBinding2>) -> Unit {

    override fun invoke(delegate: AdapterDelegateViewBindingViewHolder<ListItem.WordSetItem, CardListBinding2>) {
        // A new lazy is made for each holder, so each card keeps its own nested adapter, built by
        // WordSetAdapterFactory only on first bind.
        val adapterProvider = lazy(WordSetAdapterFactory)
        delegate.bind(WordSetBinder(delegate, adapterProvider))
    }
}
