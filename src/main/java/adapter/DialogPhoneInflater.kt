package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Guideline
import app.binding.CardBinding
import com.google.android.material.textview.MaterialTextView
import org.letmespeak.R

object DialogPhoneInflater : (LayoutInflater, ViewGroup) -> CardBinding {

    override fun invoke(inflater: LayoutInflater, root: ViewGroup): CardBinding {
        val view = inflater.inflate(R.layout.item_dialog_phone, root, false)
        // Children are only checked for presence; the binding keeps the root alone.
        var missingId = R.id.guideline
        if ((a3.e_2.k(R.id.guideline, view) as Guideline?) != null) {
            missingId = R.id.ivIcon
            if ((a3.e_2.k(R.id.ivIcon, view) as AppCompatImageView?) != null) {
                missingId = R.id.tvDescription
                if ((a3.e_2.k(R.id.tvDescription, view) as MaterialTextView?) != null) {
                    missingId = R.id.tvQuestion
                    if ((a3.e_2.k(R.id.tvQuestion, view) as MaterialTextView?) != null) {
                        missingId = R.id.tvSay
                        if ((a3.e_2.k(R.id.tvSay, view) as MaterialTextView?) != null) {
                            missingId = R.id.tvTitle
                            if ((a3.e_2.k(R.id.tvTitle, view) as MaterialTextView?) != null) {
                                // The root of item_dialog_phone must be a CardView, or this cast
                                // throws ClassCastException.
                                return CardBinding(view as CardView)
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one of the lookups above returned null.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}
