/*
 * Inflates item_grammar_phone unattached and wraps its CardView root in a CardSimpleBinding once
 * ivIcon, tvDescription and tvTitle are all present, checked in that order.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import app.binding.CardSimpleBinding
import com.google.android.material.textview.MaterialTextView
import androidx.viewbinding.ViewBindings
import org.letmespeak.R

object GrammarPhoneInflater : (LayoutInflater, ViewGroup) -> CardSimpleBinding {

    override fun invoke(inflater: LayoutInflater, root: ViewGroup): CardSimpleBinding {
        val view = inflater.inflate(R.layout.item_grammar_phone, root, false)
        // missingId moves ahead before each lookup so the exception names the first absent child;
        // with ivIcon present and tvDescription absent, tvDescription is reported.
        var missingId = R.id.ivIcon
        if ((ViewBindings.findChildViewById<View>(view, R.id.ivIcon) as AppCompatImageView?) != null) {
            missingId = R.id.tvDescription
            if ((ViewBindings.findChildViewById<View>(view, R.id.tvDescription) as MaterialTextView?) != null) {
                missingId = R.id.tvTitle
                if ((ViewBindings.findChildViewById<View>(view, R.id.tvTitle) as MaterialTextView?) != null) {
                    // Only the root is stored; the three children are checked but not kept.
                    return CardSimpleBinding(view as CardView)
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}
