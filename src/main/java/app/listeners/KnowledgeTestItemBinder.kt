/*
 * Inflates item_knowledge_test and wraps it in a TwoTextListBinding. The binding holds the root,
 * two TextViews and the variants RecyclerView.
 */
package app.listeners

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.TwoTextListBinding
import org.letmespeak.R

class KnowledgeTestItemBinder : (LayoutInflater, ViewGroup) -> TwoTextListBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): TwoTextListBinding {
        // The view is not attached to parent here; the RecyclerView adds the row later.
        val view = inflater.inflate(R.layout.item_knowledge_test, parent, false)
        // cardView is only checked for presence and is not kept. As with the lookups below, a
        // missing ID throws with its resource name.
        view.findViewById<CardView>(R.id.cardView)?:throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.cardView)}")
        val skip = view.findViewById<TextView>(R.id.dont_know)?:throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.dont_know)}")
        val question = view.findViewById<TextView>(R.id.title)?:throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.title)}")
        val list = view.findViewById<RecyclerView>(R.id.variants)?:throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.variants)}")
        // The layout root must be a CoordinatorLayout, otherwise this cast throws
        // ClassCastException.
        return TwoTextListBinding(view as CoordinatorLayout, skip, question, list)
    }
}
