/*
 * Builds the two-text row binding by hand, finding the text and translate children and throwing
 * NullPointerException with the resource name when either is missing.
 */
package grammar.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.TwoTextLinearBinding
import org.letmespeak.R

class TwoColumnTableViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding: TwoTextLinearBinding

    init {
        val text = ViewBindings.findChildViewById<TextView>(view, R.id.text)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.text)
            )
        val translate = ViewBindings.findChildViewById<TextView>(view, org.letmespeak.R.id.translate)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(org.letmespeak.R.id.translate)
            )
        // The root must be a LinearLayout, or the cast throws ClassCastException; the binding is
        // created once per holder and reused for every rebind.
        binding = TwoTextLinearBinding(view as LinearLayout, text, translate)
    }
}
