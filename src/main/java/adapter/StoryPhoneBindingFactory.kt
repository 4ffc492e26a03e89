/*
 * Inflates the story card layout and wraps it in a CardRootBinding, matching the
 * inflater-and-parent factory shape. The three child lookups only check that the views exist, and
 * none of those views is kept in the binding.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import app.binding.CardRootBinding
import com.google.android.material.textview.MaterialTextView
import androidx.viewbinding.ViewBindings
import org.letmespeak.R

object StoryPhoneBindingFactory : (LayoutInflater, ViewGroup) -> CardRootBinding {
    /**
     * Passing false gives the view the parent's layout params without attaching it, so attaching
     * is left to the caller.
     */
    override fun invoke(
        layoutInflater: LayoutInflater,
        root: ViewGroup,
    ): CardRootBinding = layoutInflater.inflate(R.layout.item_story_phone, root, false).run {
        // Fails on the first required child view that is missing
        ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.ivIcon)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ivIcon))
        ViewBindings.findChildViewById<MaterialTextView>(this, R.id.tvDescription)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvDescription))
        ViewBindings.findChildViewById<MaterialTextView>(this, R.id.tvTitle)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvTitle))
        // The layout root must be a CardView, or this cast throws ClassCastException.
        CardRootBinding(this as CardView)
    }


}
