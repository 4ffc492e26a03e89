/*
 * Inflates the item_dialog_phone layout and wraps its CardView root in a CardBinding. Before the
 * binding is made, six child IDs are looked up in a fixed order. The first one not found is named
 * in a NullPointerException, so the layout and this chain of checks must stay in step.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Guideline
import app.binding.CardBinding
import com.google.android.material.textview.MaterialTextView
import androidx.viewbinding.ViewBindings
import org.letmespeak.R

object DialogPhoneInflater : (LayoutInflater, ViewGroup) -> CardBinding {

    override fun invoke(inflater: LayoutInflater, root: ViewGroup): CardBinding {
        // attachToRoot is false so the RecyclerView, not the inflater, adds the row to its parent.
        val view = inflater.inflate(R.layout.item_dialog_phone, root, false)
        // Children are only checked for presence; the binding keeps the root alone.
        var missingId = R.id.guideline
        if ((ViewBindings.findChildViewById<View>(view, R.id.guideline) as Guideline?) != null) {
            missingId = R.id.ivIcon
            if ((ViewBindings.findChildViewById<View>(view, R.id.ivIcon) as AppCompatImageView?) != null) {
                missingId = R.id.tvDescription
                if ((ViewBindings.findChildViewById<View>(view, R.id.tvDescription) as MaterialTextView?) != null) {
                    missingId = R.id.tvQuestion
                    if ((ViewBindings.findChildViewById<View>(view, R.id.tvQuestion) as MaterialTextView?) != null) {
                        missingId = R.id.tvSay
                        if ((ViewBindings.findChildViewById<View>(view, R.id.tvSay) as MaterialTextView?) != null) {
                            missingId = R.id.tvTitle
                            if ((ViewBindings.findChildViewById<View>(view, R.id.tvTitle) as MaterialTextView?) != null) {
                                // Reached only when all six children exist; the cast throws
                                // ClassCastException if the layout root is not a CardView.
                                return CardBinding(view as CardView)
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the last assigned missingId into its full resource name, e.g. if
        // guideline through tvQuestion are found but tvSay is not, tvSay is reported.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}
