/*
 * Inflates the active scholarship card layout and wraps it in a ConstraintCardBinding. Six
 * required children are looked up by id in a fixed order. Each lookup runs only after the previous
 * one succeeded, so the binding is returned only when every child exists. Otherwise the method
 * throws instead of returning a partial binding.
 */
package app.scholarship2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.ConstraintCardBinding
import com.example.englishapp.feature.core.view.button.CustomButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import org.letmespeak.R

internal object ActiveScholarshipBinder : Function2<LayoutInflater, ViewGroup, ConstraintCardBinding> {
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): ConstraintCardBinding {
        // With attachToRoot false, root only supplies layout parameters, and the view is returned
        // unattached for the caller to add.
        val view = layoutInflater.inflate(R.layout.item_active_select_scholarship, root, false)

        // Each required child is looked up in turn; the id of the first missing one is reported.
        var id = R.id.btnStart
        val btnStart = ViewBindings.findChildViewById<CustomButton>(view, id)
        if (btnStart != null) {
            id = R.id.ivLogo
            val ivLogo = ViewBindings.findChildViewById<ShapeableImageView>(view, id)
            if (ivLogo != null) {
                id = R.id.tvContractCount
                val tvContractCount = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                if (tvContractCount != null) {
                    id = R.id.tvContractDescription
                    val tvContractDescription = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                    if (tvContractDescription != null) {
                        id = R.id.tvRarity
                        val tvRarity = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                        if (tvRarity != null) {
                            id = R.id.tvReward
                            val tvReward = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                            if (tvReward != null) {
                                // The layout's root element must be a ConstraintLayout; any other
                                // root type makes this cast throw ClassCastException.
                                return ConstraintCardBinding(
                                    view as ConstraintLayout,
                                    btnStart,
                                    ivLogo,
                                    tvContractCount,
                                    tvContractDescription,
                                    tvRarity,
                                    tvReward
                                )
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last id tried. For example, if tvRarity is null, the chain stopped
        // right after id was set to R.id.tvRarity, so that id's full package:id/name form goes
        // into the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
