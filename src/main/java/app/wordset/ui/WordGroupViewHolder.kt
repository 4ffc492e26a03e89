/*
 * Holds one row view of a word group list, together with its listener and an optional group, and
 * builds a FrameTextBinding for that row when constructed.
 */
package app.wordset.ui

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.FrameTextBinding
import com.example.englishapp.model.data.words.WordGroup
import com.google.android.material.textview.MaterialTextView
import viewutil.Preconditions2
import org.letmespeak.R

class WordGroupViewHolder(
    view: View,
    val listener: WordSetListener,
    val wordGroup: WordGroup?
) : RecyclerView.ViewHolder(view) {

    /**
     * If the tvTitle lookup returns null, construction fails with that id's resource name. The
     * root view must be a FrameLayout, or the cast throws.
     */
    val binding: FrameTextBinding = run {
        val title = Preconditions2.findChildViewById(R.id.tvTitle, view) as MaterialTextView?
        if (title == null) {
            val resourceName = view.resources.getResourceName(R.id.tvTitle)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        FrameTextBinding(view as FrameLayout, title)
    }

    companion object {
        const val VIEW_TYPE = 0
    }

}
