package adapter

import app.binding.CardListBinding
import app.grammarrule.ClickDispatcher
import items.ListItem
import o30.a_2

class TitleMoreDelegateBinding(
    private val onMoreClick: ClickDispatcher
) : (a_2<ListItem.TitleItem, CardListBinding>) -> Unit {
    override fun invoke(holder: a_2<ListItem.TitleItem, CardListBinding>) {
        // One per holder, built only on first access in TitleMoreBinder.
        val adapter = lazy(AdapterDelegateFactory)

        holder.c.titleText.setOnClickListener { onMoreClick() }
        holder.a(TitleMoreBinder(holder, adapter))
    }


}
