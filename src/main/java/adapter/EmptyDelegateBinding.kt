package adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * A stateless singleton, so every delegate using it shares one instance.
 */
object EmptyDelegateBinding : (AdapterDelegateViewBindingViewHolder<*, *>) -> Unit {
    // This item needs no extra setup
    override fun invoke(adapterDelegateBinding: AdapterDelegateViewBindingViewHolder<*, *>) {}

}
