/*
 * Holder setup for TitleItem rows: it registers a TitleTextBinder tied to this holder, so each
 * bind sets the row's title text.
 */
package adapter

import app.binding.TextCardBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import items.ListItem

object TitleDelegateRegistrar : (AdapterDelegateViewBindingViewHolder<ListItem.TitleItem, TextCardBinding>) -> Unit {

    override fun invoke(delegate: AdapterDelegateViewBindingViewHolder<ListItem.TitleItem, TextCardBinding>) {
        delegate.bind(TitleTextBinder(delegate))
    }
}
