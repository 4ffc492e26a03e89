/*
 * Inflates word_group_item into a ListTextBinding made of a ConstraintLayout root, the rvWordSet
 * RecyclerView, and the tvSeeAll and tvTitle MaterialTextViews. A missing child throws
 * NullPointerException naming its ID.
 */
package app.adapters2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListTextBinding
import com.google.android.material.textview.MaterialTextView
import org.letmespeak.R
import viewutil.Preconditions2.findChildViewById as findChildView

fun wordGroupItemBinder(): (LayoutInflater, ViewGroup) -> ListTextBinding =
    { layoutInflater, parent ->
        val view = layoutInflater.inflate(R.layout.word_group_item, parent, false)
        view.run {
            // Arguments follow the constructor order. A child of a different type than its cast
            // throws ClassCastException, not NullPointerException.
            ListTextBinding(
                this as ConstraintLayout,
                findChildView(R.id.rvWordSet, this) as RecyclerView?
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.rvWordSet)),
                findChildView(R.id.tvSeeAll, this) as MaterialTextView?
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvSeeAll)),
                findChildView(R.id.tvTitle, this) as MaterialTextView?
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvTitle)),
            )
        }
    }
