/*
 * Inflates item_level_result into a CoordinatorButtonBinding and checks its views the way
 * generated view binding does. The nested lookups return the binding only when all five required
 * views exist. If any is absent, control falls through to a second pass that names the first
 * missing id and throws. cardView and tvTitle are required but are not kept in the binding.
 */
package app.listeners

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.binding.CoordinatorButtonBinding
import com.example.englishapp.feature.core.view.button.CustomButton
import com.google.android.material.textview.MaterialTextView
import org.letmespeak.R

object LevelResultBinder : (LayoutInflater, ViewGroup) -> CoordinatorButtonBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): CoordinatorButtonBinding {
        // attachToRoot is false because the parent only supplies layout params; the adapter
        // attaches the view itself.
        val view = inflater.inflate(R.layout.item_level_result, parent, false)
        view.findViewById<CustomButton>(R.id.btnContinue)
            ?.also { button ->
                view.findViewById<CardView>(R.id.cardView)
                    ?.also {
                        view.findViewById<AppCompatImageView>(R.id.ivLevel)
                            ?.also { iconImage ->
                                view.findViewById<MaterialTextView>(R.id.tvLevel)
                                    ?.also { labelText ->
                                        if (view.findViewById<MaterialTextView>(R.id.tvTitle) != null) {
                                            // The root view must be a CoordinatorLayout; any other
                                            // root fails here with ClassCastException instead of
                                            // the missing-view error.
                                            return CoordinatorButtonBinding(
                                                view as CoordinatorLayout,
                                                button,
                                                iconImage,
                                                labelText,
                                            )
                                        }
                                    }
                            }
                    }
            }
        // The first required view, in binding order, that could not be found
        val resourceId = when {
            view.findViewById<CustomButton>(R.id.btnContinue) == null -> R.id.btnContinue
            view.findViewById<CardView>(R.id.cardView) == null -> R.id.cardView
            // Example: with btnContinue and cardView found but ivLevel absent, the first two
            // checks fail and this branch picks ivLevel.
            view.findViewById<AppCompatImageView>(R.id.ivLevel) == null -> R.id.ivLevel
            view.findViewById<MaterialTextView>(R.id.tvLevel) == null -> R.id.tvLevel
            else -> R.id.tvTitle
        }
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(resourceId)}")
    }
}
