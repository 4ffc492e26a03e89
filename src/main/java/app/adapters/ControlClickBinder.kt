package app.adapters

import app.binding.LinearRootBinding
import app.grammartest.NavClickListener
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import profile.actions.ControlProfileRef

/**
 * Makes the whole control row clickable, not just its text view.
 */
class ControlClickBinder(
    private val onClick: ControlProfileRef
) : (AdapterDelegateViewBindingViewHolder<*, LinearRootBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<*, LinearRootBinding>) {
        // The listener is attached once, when the holder is created, not on each bind.
        holder.binding.rootLayout.setOnClickListener(NavClickListener(onClick, 3))
    }
}
