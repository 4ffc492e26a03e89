package adapter

import a3.e_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Guideline
import app.binding.CardDividerBinding
import com.google.android.material.textview.MaterialTextView
import org.letmespeak.R

/**
 * Inflates item_words_phone without attaching it, so the caller attaches the view while the parent
 * still supplies layout params.
 */
object WordsPhoneBindingFactory : (LayoutInflater, ViewGroup) -> CardDividerBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        root: ViewGroup,
    ): CardDividerBinding = layoutInflater.inflate(R.layout.item_words_phone, root, false).run {
        // Fails on the first required child view that is missing
        e_2.k<Guideline>(R.id.guideline, this)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.guideline))
        e_2.k<AppCompatImageView>(R.id.ivIcon, this)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ivIcon))
        e_2.k<MaterialTextView>(R.id.tvDescription, this)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvDescription))
        e_2.k<MaterialTextView>(R.id.tvKnown, this)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvKnown))
        e_2.k<MaterialTextView>(R.id.tvTitle, this)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvTitle))
        e_2.k<MaterialTextView>(R.id.tvUnknown, this)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvUnknown))
        // Only the two divider views are kept; the other children are checked for presence and
        // then dropped.
        val vEnd = e_2.k<View>(R.id.vEnd, this)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.vEnd))
        val vStart = e_2.k<View>(R.id.vStart, this)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.vStart))
        // The cast throws ClassCastException if the layout root is not a CardView.
        CardDividerBinding(this as CardView, vEnd, vStart)
    }

}
