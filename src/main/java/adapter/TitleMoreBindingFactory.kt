/*
 * Inflates the titled list card layout and checks that its RecyclerView, title and more-label
 * children are present. It then builds a CardListBinding from the CardView root and those three
 * views. A missing child stops construction with a NullPointerException that names the resource.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardListBinding
import com.google.android.material.textview.MaterialTextView
import androidx.viewbinding.ViewBindings
import org.letmespeak.R

object TitleMoreBindingFactory : (LayoutInflater, ViewGroup) -> CardListBinding {

    /**
     * Inflates without attaching to root, so the caller controls attachment.
     */
    override fun invoke(
        layoutInflater: LayoutInflater,
        root: ViewGroup,
    ): CardListBinding = layoutInflater.inflate(R.layout.item_list_title_more, root, false).run {
        // Fails on the first required child view that is missing
        val list = ViewBindings.findChildViewById<RecyclerView>(this, R.id.list)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.list))
        val title = ViewBindings.findChildViewById<TextView>(this, R.id.title)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.title))
        val tvMore = ViewBindings.findChildViewById<MaterialTextView>(this, R.id.tvMore)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvMore))
        // The arguments are passed in this order: root, list, title, tvMore. The root must be a
        // CardView, or the cast fails.
        CardListBinding((this as CardView), list, title, tvMore)
    }
}
