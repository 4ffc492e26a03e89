/*
 * Inflates item_plan_word_set unattached and builds a CardListBinding2 from the CardView root, the
 * rvValue RecyclerView and the tvTitle text view. rvValue, tvMore and tvTitle are checked in that
 * order.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardListBinding2
import com.google.android.material.textview.MaterialTextView
import androidx.viewbinding.ViewBindings
import org.letmespeak.R

object WordSetInflater : (LayoutInflater, ViewGroup) -> CardListBinding2 {

    override fun invoke(inflater: LayoutInflater, root: ViewGroup): CardListBinding2 {
        val view = inflater.inflate(R.layout.item_plan_word_set, root, false)
        var missingId = R.id.rvValue
        val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.rvValue) as RecyclerView?
        if (recyclerView != null) {
            missingId = R.id.tvMore
            // tvMore must be present but is not kept in the binding.
            if ((ViewBindings.findChildViewById<View>(view, R.id.tvMore) as TextView?) != null) {
                missingId = R.id.tvTitle
                val titleText = ViewBindings.findChildViewById<View>(view, R.id.tvTitle) as MaterialTextView?
                if (titleText != null) {
                    return CardListBinding2(view as CardView, recyclerView, titleText)
                }
            }
        }
        // missingId names the first absent child; for example, with rvValue found and tvMore
        // absent, the message names tvMore.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}
