/*
 * Attaches a click listener to the root frame of a choose-existing row that calls onClick with no
 * item data.
 */
package app.adapters

import app.binding.ChooseExistBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class ChooseExistClickBinder(
    private val onClick: () -> Unit
) : (AdapterDelegateViewBindingViewHolder<*, ChooseExistBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<*, ChooseExistBinding>) {
        holder.binding.rootFrame.setOnClickListener { onClick() }
    }
}
