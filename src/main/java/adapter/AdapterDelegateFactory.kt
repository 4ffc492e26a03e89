/*
 * Builds an AsyncListDifferDelegationAdapter over Any that renders ResultItem entries through a
 * LinearTextBinding, and has one delegate. Since the object is a function, it can be handed
 * straight to lazy, as TitleMoreDelegateBinding does.
 */
package adapter

import app.binding.LinearTextBinding
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import diff.ItemDiffCallback
import items.ResultItem

/**
 * Each call builds a new adapter with its own diff callback.
 */
object AdapterDelegateFactory : () -> AsyncListDifferDelegationAdapter<Any> {
    override fun invoke(): AsyncListDifferDelegationAdapter<Any> {
        val itemKeyProvider = ItemDiffCallback<Any>()
        val delegates = arrayOf(
            adapterDelegateViewBinding<ResultItem, Any, LinearTextBinding>(ResultItemInflater, VocabItemMatcher(), ParentViewInflater5, ResultDelegateRegistrar),
        )
        // The spread operator passes the delegate array as varargs.
        return AsyncListDifferDelegationAdapter(itemKeyProvider, *delegates)

    }

}
