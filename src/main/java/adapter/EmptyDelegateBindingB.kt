package adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * A stateless singleton; it ignores whatever holder it is given.
 */
object EmptyDelegateBindingB : (AdapterDelegateViewBindingViewHolder<*, *>) -> Unit {
    // This item needs no extra setup
    override fun invoke(adapterDelegateBinding: AdapterDelegateViewBindingViewHolder<*, *>) {}

}
