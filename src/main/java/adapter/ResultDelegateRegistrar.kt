/*
 * Holder setup for ResultItem rows: it registers a ResultItemBinder tied to the holder, so each
 * bind writes the item's value into the row.
 */
package adapter

import app.binding.LinearTextBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import items.ResultItem

object ResultDelegateRegistrar : (AdapterDelegateViewBindingViewHolder<ResultItem, LinearTextBinding>) -> Unit {

    override fun invoke(delegate: AdapterDelegateViewBindingViewHolder<ResultItem, LinearTextBinding>) {
        delegate.bind(ResultItemBinder(delegate))
    }
}
