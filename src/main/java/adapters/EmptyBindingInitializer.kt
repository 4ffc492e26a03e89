/*
 * Callback that takes any adapter delegate view holder and does nothing.
 */
package adapters

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as a_2

object EmptyBindingInitializer : (a_2<*, *>) -> Unit by {
}
