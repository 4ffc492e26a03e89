/*
 * Returns a view-holder callback that does nothing, for items that need no binding.
 */
package app.adapters2

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

fun noopBinder(): (AdapterDelegateViewBindingViewHolder<*, *>) -> Unit = {
    Unit
}
