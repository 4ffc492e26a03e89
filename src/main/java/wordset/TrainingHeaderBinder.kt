/*
 * Inflates the training header row without attaching it to its parent, and binds its root, divider
 * and level text in a DividerTextBinding, checking each view in turn.
 */
package wordset

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.DividerTextBinding
import org.letmespeak.R
import org.letmespeak.R.id as ViewIds

object TrainingHeaderBinder :
    Function2<LayoutInflater, ViewGroup, DividerTextBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup) =
        inflater.inflate(R.layout.item_training_header, parent, false).run {
            // id of the view that is checked last, reported when it is missing
            var id = ViewIds.divider
            val divider = findViewById<View>(id)
            if (divider != null) {
                id = ViewIds.tvLevel
                val tvLevel = findViewById<TextView>(id)
                if (tvLevel != null) {
                    // The root must be a ConstraintLayout, or the cast throws.
                    return@run DividerTextBinding(
                        this as ConstraintLayout,
                        divider,
                        tvLevel
                    )
                }
            }
            // Reached only when a view is missing, and id names it; for example, if divider is
            // absent the message reports divider and tvLevel is never checked.
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
}
