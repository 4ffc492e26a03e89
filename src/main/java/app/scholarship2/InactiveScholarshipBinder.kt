/*
 * Inflates the inactive scholarship item layout and wraps it in a SixTextBinding holding nine
 * required children: two images, an action container and six text views. Each lookup runs only
 * after the previous one succeeded, and the binding is built only when all nine exist. A missing
 * child ends the chain with a NullPointerException rather than a partially filled binding.
 */
package app.scholarship2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.SixTextBinding
import com.google.android.material.textview.MaterialTextView
import org.letmespeak.R

internal object InactiveScholarshipBinder : Function2<LayoutInflater, ViewGroup, SixTextBinding> {
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): SixTextBinding {
        // root is passed only for layout parameters; with attachToRoot false, adding the view is
        // left to the caller.
        val view = layoutInflater.inflate(R.layout.item_inactive_select_scholarship, root, false)

        // Each required child is looked up in turn; the id of the first missing one is reported.
        var id = R.id.ivLock
        val ivLock = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
        if (ivLock != null) {
            id = R.id.ivLogo
            val ivLogo = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
            if (ivLogo != null) {
                id = R.id.llAction
                val llAction = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id)
                if (llAction != null) {
                    id = R.id.tvContractCount
                    val tvContractCount = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                    if (tvContractCount != null) {
                        id = R.id.tvContractDescription
                        val tvContractDescription = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                        if (tvContractDescription != null) {
                            id = R.id.tvEnergy
                            val tvEnergy = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                            if (tvEnergy != null) {
                                id = R.id.tvRarity
                                val tvRarity = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                                if (tvRarity != null) {
                                    id = R.id.tvReward
                                    val tvReward = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                                    if (tvReward != null) {
                                        id = R.id.tvStars
                                        val tvStars = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                                        if (tvStars != null) {
                                            // The cast needs the layout root to be a
                                            // ConstraintLayout; any other root type makes it throw
                                            // ClassCastException.
                                            return SixTextBinding(
                                                view as ConstraintLayout,
                                                ivLock,
                                                ivLogo,
                                                llAction,
                                                tvContractCount,
                                                tvContractDescription,
                                                tvEnergy,
                                                tvRarity,
                                                tvReward,
                                                tvStars
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null. getResourceName turns the int id
        // into its package:id/name form so the message is readable. For an id the resources lack,
        // it would itself throw Resources.NotFoundException.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
