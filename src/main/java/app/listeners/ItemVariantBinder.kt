/*
 * Builds a ButtonPanelBinding from the item_variant layout for answer-variant rows.
 */
package app.listeners

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ButtonPanelBinding
import com.example.englishapp.feature.core.view.button.CustomButton
import org.letmespeak.R

object ItemVariantBinder : (LayoutInflater, ViewGroup) -> ButtonPanelBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ButtonPanelBinding {
        // attachToRoot is false, so the RecyclerView attaches the row itself.
        val view = inflater.inflate(R.layout.item_variant, parent, false)
        // A missing content view fails fast with its resource name. The root must be a
        // ConstraintLayout, or the cast below throws.
        val button = view.findViewById<CustomButton>(R.id.content)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.content)}")
        return ButtonPanelBinding(view as ConstraintLayout, button)
    }
}
