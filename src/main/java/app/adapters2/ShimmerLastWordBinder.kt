/*
 * Inflates the item_last_word_set_shimmer placeholder layout into a LastWordShimmerBinding. It
 * checks that the card and four placeholder views exist. The lambda inflates without attaching to
 * the parent and throws NullPointerException naming the first missing ID.
 */
package app.adapters2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import app.binding.LastWordShimmerBinding
import org.letmespeak.R
import viewutil.Preconditions2.findChildViewById as findChildView

fun shimmerLastWordBinder(): (LayoutInflater, ViewGroup) -> LastWordShimmerBinding =
    { layoutInflater, parent ->
        val view = layoutInflater.inflate(R.layout.item_last_word_set_shimmer, parent, false)
        view.run {
            // Only the card is cast, to FrameLayout. vContinue, vCount, vTitle and vType are
            // passed as whatever type findChildView returns, so their concrete class is not
            // checked here. The root must be a LinearLayoutCompat or the cast throws.
            LastWordShimmerBinding(
                this as LinearLayoutCompat,
                findChildView(R.id.lastWordCard, this) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.lastWordCard)),
                findChildView(R.id.vContinue, this)
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.vContinue)),
                findChildView(R.id.vCount, this)
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.vCount)),
                findChildView(R.id.vTitle, this)
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.vTitle)),
                findChildView(R.id.vType, this)
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.vType)),
            )
        }
    }
