/*
 * Inflates item_word_group_shimmer and wraps it in a ThreeItemBinding. Its three slots are
 * CupsStarsBinding instances bound to the included views iFirst, iSecond and iThird. A missing
 * include throws NullPointerException naming its ID.
 */
package app.adapters2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import app.binding.CupsStarsBinding
import app.binding.ThreeItemBinding
import org.letmespeak.R
import viewutil.Preconditions2.findChildViewById as findChildView

fun shimmerWordGroupInflater(): (LayoutInflater, ViewGroup) -> ThreeItemBinding =
    { layoutInflater, parent ->
        val view = layoutInflater.inflate(R.layout.item_word_group_shimmer, parent, false)
        view.run {
            // Each child is looked up and null-checked before being passed to
            // CupsStarsBinding.bind, so bind never receives null. The root must be a
            // LinearLayoutCompat.
            val binding = ThreeItemBinding(
                this as LinearLayoutCompat,
                CupsStarsBinding.bind(
                    findChildView(R.id.iFirst, this)
                        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.iFirst))
                ),
                CupsStarsBinding.bind(
                    findChildView(R.id.iSecond, this)
                        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.iSecond))
                ),
                CupsStarsBinding.bind(
                    findChildView(R.id.iThird, this)
                        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.iThird))
                ),
            )
            binding
        }
    }
