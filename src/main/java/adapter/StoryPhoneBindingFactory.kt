package adapter

import a3.e_2
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import app.binding.CardRootBinding
import com.google.android.material.textview.MaterialTextView
import org.letmespeak.R

/**
 * Inflates item_story_phone unattached; the caller decides when the view joins the parent.
 */
object StoryPhoneBindingFactory : (LayoutInflater, ViewGroup) -> CardRootBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        root: ViewGroup,
    ): CardRootBinding = layoutInflater.inflate(R.layout.item_story_phone, root, false).run {
        // Fails on the first required child view that is missing
        e_2.k<AppCompatImageView>(R.id.ivIcon, this)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ivIcon))
        e_2.k<MaterialTextView>(R.id.tvDescription, this)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvDescription))
        e_2.k<MaterialTextView>(R.id.tvTitle, this)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvTitle))
        // Children are only checked, never kept; the cast throws unless the root is a CardView.
        CardRootBinding(this as CardView)
    }


}
