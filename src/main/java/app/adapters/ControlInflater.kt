/*
 * Builds the control row binding: inflates the layout unattached, casts the root to LinearLayout,
 * requires the person text view to exist, and wraps only the root.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.binding.LinearRootBinding
import com.google.android.material.textview.MaterialTextView
import org.letmespeak.R

object ControlInflater : (LayoutInflater, ViewGroup) -> LinearRootBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): LinearRootBinding = getBinding(inflater, parent)

    private fun getBinding(layoutInflater: LayoutInflater, parent: ViewGroup): LinearRootBinding {
        val view = layoutInflater.inflate(R.layout.item_profile_control, parent, false)
        val rootLayout = view as LinearLayout
        // Throws NullPointerException naming the id if the text view is absent, so a broken layout
        // fails when the row is created.
        val controlPersonItemTv = view.findViewById<MaterialTextView>(R.id.controlPersonItemTv)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.controlPersonItemTv))
        return LinearRootBinding(
            rootLayout
        )
    }
}
