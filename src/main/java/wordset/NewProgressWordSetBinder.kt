/*
 * Inflates the new progress word set row without attaching it to the parent, and wraps its root,
 * Compose view and two text views in a ComposeHeaderBinding. The views are looked up one at a
 * time, and the first missing one stops the chain.
 */
package wordset

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ComposeHeaderBinding
import com.google.android.material.textview.MaterialTextView
import org.letmespeak.R
import org.letmespeak.R.id as ViewIds

object NewProgressWordSetBinder :
    Function2<LayoutInflater, ViewGroup, ComposeHeaderBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup) =
        inflater.inflate(R.layout.item_new_progress_word_set, parent, false).run {
            // id of the view that is checked last, reported when it is missing
            var id = ViewIds.compose
            val compose = findViewById<ComposeView>(id)
            if (compose != null) {
                id = ViewIds.tvSubtitle
                val tvSubtitle = findViewById<MaterialTextView>(id)
                if (tvSubtitle != null) {
                    id = ViewIds.tvTitle
                    val tvTitle = findViewById<MaterialTextView>(id)
                    if (tvTitle != null) {
                        // A root that is not a ConstraintLayout fails here with a cast exception
                        // instead.
                        return@run ComposeHeaderBinding(
                            this as ConstraintLayout,
                            compose,
                            tvSubtitle,
                            tvTitle
                        )
                    }
                }
            }
            // Reached only when a lookup returned null, and id then names that view; for example,
            // if compose is found but tvSubtitle is missing, the message reports tvSubtitle.
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
}
