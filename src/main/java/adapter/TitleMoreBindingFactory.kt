package adapter

import a3.e_2
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardListBinding
import com.google.android.material.textview.MaterialTextView
import org.letmespeak.R

/**
 * Inflates item_list_title_more unattached; the caller attaches it.
 */
object TitleMoreBindingFactory : (LayoutInflater, ViewGroup) -> CardListBinding {

    override fun invoke(
        layoutInflater: LayoutInflater,
        root: ViewGroup,
    ): CardListBinding = layoutInflater.inflate(R.layout.item_list_title_more, root, false).run {
        // Fails on the first required child view that is missing
        val list = e_2.k<RecyclerView>(R.id.list, this)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.list))
        // This id comes from the com.selnodex R class, not this app's R.
        val title = e_2.k<TextView>(com.selnodex.R.id.title, this)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(com.selnodex.R.id.title))
        val tvMore = e_2.k<MaterialTextView>(R.id.tvMore, this)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvMore))
        // The cast throws ClassCastException if the layout root is not a CardView.
        CardListBinding((this as CardView), list, title, tvMore)
    }
}
