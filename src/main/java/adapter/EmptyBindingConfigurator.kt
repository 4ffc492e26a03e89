/*
 * No-op holder setup for an adapter delegate: it registers no bind step.
 */
package adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

object EmptyBindingConfigurator : (AdapterDelegateViewBindingViewHolder<*, *>) -> Unit {

    override fun invoke(delegate: AdapterDelegateViewBindingViewHolder<*, *>) {
        // EMPTY
    }
}
