/*
 * Attaches a click listener to the root frame of a create-free row that calls onClick with no item
 * data.
 */
package app.adapters

import app.binding.FrameRootBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class CreateFreeClickBinder(
    private val onClick: () -> Unit,
) : (AdapterDelegateViewBindingViewHolder<*, FrameRootBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<*, FrameRootBinding>) {
        holder.binding.rootFrame.setOnClickListener { onClick() }
    }
}
