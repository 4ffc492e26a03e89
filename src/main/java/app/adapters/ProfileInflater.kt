/*
 * Builds the profile row binding by hand: inflates the profile layout without attaching it, looks
 * up nine child views by id, and passes them with the root frame to ProfileBinding in a fixed
 * positional order.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ProfileBinding
import com.google.android.material.textview.MaterialTextView
import org.letmespeak.R

object ProfileInflater : (LayoutInflater, ViewGroup) -> ProfileBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ProfileBinding = getBinding(inflater, parent)

    private fun getBinding(layoutInflater: LayoutInflater, parent: ViewGroup): ProfileBinding {
        // attachToRoot is false because the RecyclerView attaches rows itself; parent only
        // supplies the root's layout parameters.
        val view = layoutInflater.inflate(R.layout.item_profile, parent, false)
        // Every lookup throws NullPointerException with the resource name of the absent id, so a
        // layout missing a view fails at row creation instead of at bind time.
        val constraint = view.findViewById<ConstraintLayout>(R.id.constraint)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.constraint))
        val ivProfile = view.findViewById<AppCompatImageView>(R.id.ivProfile)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivProfile))
        // pbVisa must be a ProgressBar, since ProfileBinder sets its max and progress from the
        // visa day counts.
        val pbVisa = view.findViewById<ProgressBar>(R.id.pbVisa)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.pbVisa))
        val tvEnergy = view.findViewById<MaterialTextView>(R.id.tvEnergy)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvEnergy))
        val tvLevel = view.findViewById<MaterialTextView>(R.id.tvLevel)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvLevel))
        val tvNick = view.findViewById<MaterialTextView>(R.id.tvNick)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvNick))
        val tvNumber = view.findViewById<MaterialTextView>(R.id.tvNumber)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvNumber))
        val tvRarity = view.findViewById<MaterialTextView>(R.id.tvRarity)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvRarity))
        val tvVisa = view.findViewById<MaterialTextView>(R.id.tvVisa)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvVisa))
        // Arguments are positional, so their order must match ProfileBinding's constructor; the
        // cast throws ClassCastException if the layout root is not a FrameLayout.
        return ProfileBinding(
            view as FrameLayout, constraint, ivProfile, pbVisa, tvEnergy, tvLevel, tvNick, tvNumber, tvRarity, tvVisa
        )
    }
}
