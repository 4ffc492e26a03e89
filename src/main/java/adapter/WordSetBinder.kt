/*
 * Binds a word-set card: it sets the title from the item's string resource and shows the item's
 * nested items in the card's RecyclerView through an adapter.
 */
package adapter

import app.binding.CardListBinding2
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import items.ListItem

class WordSetBinder(
    private val binding: AdapterDelegateViewBindingViewHolder<ListItem.WordSetItem, CardListBinding2>,
    adapterProvider: Lazy<AsyncListDifferDelegationAdapter<Any>>,
) : (List<*>) -> Unit {

    /**
     * The delegated property creates the adapter on first access and reuses it for later binds of
     * this holder.
     */
    private val adapterProvider by adapterProvider

    override fun invoke(data: List<*>) {
        val views = binding.binding
        views.titleText.text = binding.getString(binding.item.title)
        val dialogAdapter = adapterProvider
        // The nested list is replaced on every bind, so a recycled holder shows the new item's
        // entries.
        dialogAdapter.items = binding.item.items
        views.recyclerView.adapter = dialogAdapter
    }
}
