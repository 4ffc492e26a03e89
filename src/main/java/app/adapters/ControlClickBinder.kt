/*
 * Attaches a click listener to the root linear layout of a control row that calls onClick with no
 * item data.
 */
package app.adapters

import app.binding.LinearRootBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class ControlClickBinder(
    private val onClick: () -> Unit
) : (AdapterDelegateViewBindingViewHolder<*, LinearRootBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<*, LinearRootBinding>) {
        holder.binding.rootLayout.setOnClickListener { onClick() }
    }
}
