/*
 * Inflates the word-set test row and wraps it in an ImageTextBinding. Seven views are looked up by
 * ID, and each one must exist or a NullPointerException naming the missing resource is thrown. The
 * checks run in lookup order, so the first absent view is the one reported. The binding receives
 * the root as a FrameLayout, the image, the voice icon and the translation text.
 */
package app.ui.wordset

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import app.binding.ImageTextBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import org.letmespeak.R
import org.letmespeak.R.id as ViewIds

object WordSetTestBinder : (LayoutInflater, ViewGroup) -> ImageTextBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ImageTextBinding {
        // Passing the parent with attachToRoot false lets the inflater apply the parent's layout
        // params while leaving attachment to the caller.
        val view = inflater.inflate(R.layout.item_word_set_test, parent, false)
        val card = view.findViewById<MaterialCardView>(ViewIds.cardView)
        val iconLayout = view.findViewById<LinearLayout>(ViewIds.endSelectLayoutImage)
        val imageView = view.findViewById<ImageView>(ViewIds.ivImage)
        val iconView = view.findViewById<AppCompatImageView>(ViewIds.ivVoice)
        val textView = view.findViewById<ImageView>(ViewIds.left_overlay)
        val rightOverlay = view.findViewById<ImageView>(ViewIds.right_overlay)
        val textView1 = view.findViewById<MaterialTextView>(ViewIds.tvTranslateWord)
        // getResourceName turns the integer ID into its package:type/name form, which makes the
        // message readable.
        if (card == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
            ViewIds.cardView)
        )
        if (iconLayout == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
            ViewIds.endSelectLayoutImage)
        )
        if (imageView == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
            ViewIds.ivImage)
        )
        if (iconView == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
            ViewIds.ivVoice)
        )
        if (textView == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
            ViewIds.left_overlay)
        )
        if (rightOverlay == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
            ViewIds.right_overlay)
        )
        if (textView1 == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
            ViewIds.tvTranslateWord)
        )
        // The cast requires the layout's root to be a FrameLayout; any other root type throws
        // ClassCastException here.
        return ImageTextBinding(view as FrameLayout, imageView, iconView, textView1)
    }
}
