package adapter

import androidx.core.view.isVisible
import app.binding.CardListBinding
import items.ListItem
import items.ResultItem
import n30.d_2
import o30.a_2

class TitleMoreBinder(
    private val holder: a_2<ListItem.TitleItem, CardListBinding>,
    private val itemsFlow: Lazy<d_2<Any>>
) : (List<Any>) -> Unit {
    /**
     * The passed list is not used.
     */
    override fun invoke(it: List<Any>) {

        holder.c.apply {
            // True while fewer than 6 items, so 5 shows it and 6 hides it.
            titleText.isVisible = holder.c().items.size < 6
            emptyText.setText(holder.d(holder.c().title))

        }.also {
            // The same lazy instance is reused on every rebind.
            itemsFlow.value
                .apply { b(holder.c().items.map { ResultItem(3, holder.d(it)) }) }
                .let { holder.c.recyclerView.adapter = it }

        }


    }


}
