/*
 * Binds a TargetItem card on each bind. It shows the title text based on the item count, sets the
 * heading from a string resource, and fills the nested list with ResultItem rows through a lazily
 * created adapter. The payload list is never read.
 */
package adapter

import androidx.core.view.isVisible
import app.binding.CardListBinding
import items.ListItem
import items.ResultItem
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class TitleMoreBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<ListItem.TargetItem, CardListBinding>,
    private val itemsFlow: Lazy<AsyncListDifferDelegationAdapter<Any>>
) : (List<Any>) -> Unit {
    override fun invoke(it: List<Any>) {

        holder.binding.apply {
            // The title text is visible only below six entries, so five items show it and six hide
            // it.
            titleText.isVisible = holder.item.items.size < 6
            emptyText.setText(holder.getString(holder.item.title))

        }.also {
            // The first access creates the adapter, and later binds reuse it.
            itemsFlow.value
                .apply { items = holder.item.items.map { ResultItem(3, holder.getString(it)) } }
                .let { holder.binding.recyclerView.adapter = it }

        }


    }


}
