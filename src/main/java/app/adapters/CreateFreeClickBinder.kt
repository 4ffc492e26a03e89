package app.adapters

import app.binding.FrameRootBinding
import app.grammartest.StackClickListener
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import profile.actions.ProfileRetryCallback

/**
 * Makes the whole create-free row clickable through its root frame.
 */
class CreateFreeClickBinder(
    private val onClick: ProfileRetryCallback,
) : (AdapterDelegateViewBindingViewHolder<*, FrameRootBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<*, FrameRootBinding>) {
        // Attached once, when the holder is created.
        holder.binding.rootFrame.setOnClickListener(StackClickListener(onClick, 4))
    }
}
