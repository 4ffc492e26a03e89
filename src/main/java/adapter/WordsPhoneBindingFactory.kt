/*
 * Inflates the words card layout and checks that eight required children exist: a guideline, an
 * icon, four text views and two plain views. Only the two plain views, vEnd and vStart, go into
 * the returned CardDividerBinding together with the CardView root. The other lookups exist only to
 * fail early. A missing view throws a NullPointerException that names its resource, and the check
 * stops at the first view it cannot find, following the order of the lookups.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Guideline
import app.binding.CardDividerBinding
import com.google.android.material.textview.MaterialTextView
import androidx.viewbinding.ViewBindings
import org.letmespeak.R

object WordsPhoneBindingFactory : (LayoutInflater, ViewGroup) -> CardDividerBinding {
    /**
     * Inflates with attachToRoot false, so the view is returned unattached and uses the parent's
     * layout params.
     */
    override fun invoke(
        layoutInflater: LayoutInflater,
        root: ViewGroup,
    ): CardDividerBinding = layoutInflater.inflate(R.layout.item_words_phone, root, false).run {
        // Fails on the first required child view that is missing
        ViewBindings.findChildViewById<Guideline>(this, R.id.guideline)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.guideline))
        ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.ivIcon)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ivIcon))
        ViewBindings.findChildViewById<MaterialTextView>(this, R.id.tvDescription)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvDescription))
        ViewBindings.findChildViewById<MaterialTextView>(this, R.id.tvKnown)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvKnown))
        ViewBindings.findChildViewById<MaterialTextView>(this, R.id.tvTitle)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvTitle))
        ViewBindings.findChildViewById<MaterialTextView>(this, R.id.tvUnknown)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvUnknown))
        // vEnd and vStart are the only looked-up views kept, and they are typed as plain View.
        val vEnd = ViewBindings.findChildViewById<View>(this, R.id.vEnd)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.vEnd))
        val vStart = ViewBindings.findChildViewById<View>(this, R.id.vStart)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.vStart))
        // Argument order is root, vEnd, vStart. A non-CardView root throws ClassCastException
        // here.
        CardDividerBinding(this as CardView, vEnd, vStart)
    }

}
