/*
 * Inflates item_plan_words_card unattached and builds a PlanWordsCardBinding from the
 * MaterialCardView root plus the background, icon, title and wordsCount views. Lookups run in that
 * order and stop at the first missing child, and the thrown NullPointerException names that child.
 * The children that are found are kept in the binding so the binder can write to them.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.binding.PlanWordsCardBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import androidx.viewbinding.ViewBindings
import org.letmespeak.R

object PlanWordsCardInflater : (LayoutInflater, ViewGroup) -> PlanWordsCardBinding {

    override fun invoke(inflater: LayoutInflater, root: ViewGroup): PlanWordsCardBinding {
        val view = inflater.inflate(R.layout.item_plan_words_card, root, false)
        // missingId advances with each check so the error names the first absent child.
        var missingId = R.id.background
        val background = ViewBindings.findChildViewById<View>(view, R.id.background) as ImageView?
        if (background != null) {
            missingId = R.id.icon
            val icon = ViewBindings.findChildViewById<View>(view, R.id.icon) as ImageView?
            if (icon != null) {
                missingId = R.id.title
                val title = ViewBindings.findChildViewById<View>(view, R.id.title) as MaterialTextView?
                if (title != null) {
                    missingId = R.id.wordsCount
                    val wordsCount = ViewBindings.findChildViewById<View>(view, R.id.wordsCount) as MaterialTextView?
                    if (wordsCount != null) {
                        // Inside the nested checks each local is smart-cast to non-null, so the
                        // constructor receives non-null views; the root cast throws if the root is
                        // not a MaterialCardView.
                        return PlanWordsCardBinding(view as MaterialCardView, background, icon, title, wordsCount)
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}
