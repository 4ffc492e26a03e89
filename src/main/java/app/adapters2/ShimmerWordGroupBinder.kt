/*
 * Binds the three-slot word group shimmer by making each slot's cupsLayout visible; it reads no
 * item data.
 */
package app.adapters2

import androidx.core.view.isVisible
import app.binding.ThreeItemBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

fun shimmerWordGroupBinder(): (AdapterDelegateViewBindingViewHolder<*, ThreeItemBinding>) -> Unit =
    { binding1 ->
        binding1.binding.run {
            // All three slots get the same change, so on every bind each placeholder shows its
            // cups area.
            itemOne.run { cupsLayout.isVisible = true }
            itemTwo.run { cupsLayout.isVisible = true }
            itemThree.run { cupsLayout.isVisible = true }
        }
    }
