/*
 * Builds the banner row binding by hand: inflates the banner layout without attaching it, requires
 * four child views by id, and wraps the root frame with three of them.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import app.binding.ImageTextFrameBinding
import com.google.android.material.textview.MaterialTextView
import org.letmespeak.R

object BannerInflater : (LayoutInflater, ViewGroup) -> ImageTextFrameBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ImageTextFrameBinding = getBinding(inflater, parent)

    private fun getBinding(layoutInflater: LayoutInflater, parent: ViewGroup): ImageTextFrameBinding {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent only
        // supplies layout parameters.
        val view = layoutInflater.inflate(R.layout.item_scholarship_banner, parent, false)
        // Each lookup throws NullPointerException naming the missing id's resource, so a layout
        // without the view fails when the row is created rather than at bind time.
        val ivArrow = view.findViewById<AppCompatImageView>(R.id.ivArrow)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivArrow))
        val ivIcon = view.findViewById<AppCompatImageView>(R.id.ivIcon)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivIcon))
        val tvDescription = view.findViewById<MaterialTextView>(R.id.tvDescription)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvDescription))
        val tvTitle = view.findViewById<MaterialTextView>(R.id.tvTitle)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvTitle))
        // The cast throws ClassCastException if the layout root is not a FrameLayout.
        return ImageTextFrameBinding(
            view as FrameLayout, ivArrow, ivIcon, tvDescription
        )
    }
}
