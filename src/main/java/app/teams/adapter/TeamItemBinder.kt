/*
 * Inflates item_content without attaching it to the root and wraps the card, the two images and
 * the name text in an ItemContentBinding. If a child is missing, it throws NullPointerException
 * naming the first missing id.
 */
package app.teams.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ItemContentBinding
import com.google.android.material.card.MaterialCardView
import org.letmespeak.R

internal val teamItemBinder = binder@{ layoutInflater: LayoutInflater, root: ViewGroup ->
    val view = layoutInflater.inflate(R.layout.item_content, root, false)
    // Each required child is looked up in turn; the first one missing is reported
    var missingId = R.id.cardIcon
    val cardView = view.findViewById<MaterialCardView>(R.id.cardIcon)
    if (cardView != null) {
        missingId = R.id.teams_checking
        val imageView = view.findViewById<ImageView>(R.id.teams_checking)
        if (imageView != null) {
            missingId = R.id.teams_image
            val secondImageView = view.findViewById<ImageView>(R.id.teams_image)
            if (secondImageView != null) {
                missingId = R.id.teams_name
                val textView = view.findViewById<TextView>(R.id.teams_name)
                if (textView != null) {
                    // The root view is cast to ConstraintLayout, so the layout's root element must
                    // be one or the cast throws.
                    return@binder ItemContentBinding(view as ConstraintLayout, cardView, imageView, secondImageView, textView)
                }
            }
        }
    }
    // missingId holds the last id tried; for example, when teams_image is absent it still holds
    // teams_image, because the lookup for teams_name was never reached.
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
}
