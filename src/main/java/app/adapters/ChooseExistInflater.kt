/*
 * Builds the binding for the choose-existing row: inflates its layout unattached, checks that five
 * child views exist, and wraps only the root frame in ChooseExistBinding.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.binding.ChooseExistBinding
import com.google.android.material.textview.MaterialTextView
import de.hdodenhof.circleimageview.CircleImageView
import org.letmespeak.R

object ChooseExistInflater : (LayoutInflater, ViewGroup) -> ChooseExistBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ChooseExistBinding = getBinding(inflater, parent)

    private fun getBinding(layoutInflater: LayoutInflater, parent: ViewGroup): ChooseExistBinding {
        // attachToRoot is false; the RecyclerView adds the row, and parent only provides layout
        // parameters for the root.
        val view = layoutInflater.inflate(R.layout.item_profile_choose_exist, parent, false)
        // Every lookup throws NullPointerException with the resource name of the absent id, so a
        // layout missing any of these views fails when the row is created.
        val ivMarketplace = view.findViewById<ImageView>(R.id.ivMarketplace)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivMarketplace))
        val ivProfile = view.findViewById<CircleImageView>(R.id.ivProfile)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivProfile))
        val tvDescription = view.findViewById<MaterialTextView>(R.id.tvDescription)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvDescription))
        val tvMarketplace = view.findViewById<MaterialTextView>(R.id.tvMarketplace)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvMarketplace))
        val tvTitle = view.findViewById<MaterialTextView>(R.id.tvTitle)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvTitle))
        // The cast fails with ClassCastException if the layout's root is not a FrameLayout.
        return ChooseExistBinding(
            view as FrameLayout
        )
    }
}
