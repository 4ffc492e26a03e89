/*
 * Builds the create-free row binding: inflates the layout unattached, requires three child views
 * by id, and wraps only the root frame in FrameRootBinding.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import app.binding.FrameRootBinding
import com.google.android.material.textview.MaterialTextView
import org.letmespeak.R

object CreateFreeInflater : (LayoutInflater, ViewGroup) -> FrameRootBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): FrameRootBinding = getBinding(inflater, parent)

    private fun getBinding(layoutInflater: LayoutInflater, parent: ViewGroup): FrameRootBinding {
        // Not attached here; the RecyclerView adds the row itself.
        val view = layoutInflater.inflate(R.layout.item_profile_create_free, parent, false)
        // Each lookup throws NullPointerException naming the absent id's resource, so the failure
        // happens when the row is created rather than later.
        val ivAdd = view.findViewById<AppCompatImageView>(R.id.ivAdd)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivAdd))
        val tvDescription = view.findViewById<MaterialTextView>(R.id.tvDescription)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvDescription))
        val tvTitle = view.findViewById<MaterialTextView>(R.id.tvTitle)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvTitle))
        // Throws ClassCastException if the layout root is not a FrameLayout.
        return FrameRootBinding(
            view as FrameLayout
        )
    }
}
