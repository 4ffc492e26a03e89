/*
 * Holds one word set row view with its listener and builds a RatingBinding from the row's children
 * when constructed. The seven lookups run one after another and stop at the first that returns
 * null. The binding is created only when all seven succeed; otherwise construction throws, naming
 * the missing id.
 */
package app.wordset.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.RatingBinding
import com.example.englishapp.feature.core.view.rating.CustomRatingBar
import com.google.android.material.textview.MaterialTextView
import viewutil.Preconditions2
import org.letmespeak.R

class WordSetViewHolder(
    view: View,
    val listener: WordSetListener
) : RecyclerView.ViewHolder(view) {


    val binding: RatingBinding = run {
        // Tracks the id of the view being looked up, for the error message
        var missingId = R.id.cardContent
        // cardContent must exist but is not passed to the binding. If it is missing, missingId
        // still holds its id and control falls through to the throw.
        if (Preconditions2.findChildViewById(R.id.cardContent, view) as ConstraintLayout? != null) {
            // Each step sets missingId before its lookup, so on fall-through it names the first
            // absent view. For example, if picture and background are found but pbProgress is
            // null, the error names pbProgress.
            missingId = R.id.ivPicture
            val picture = Preconditions2.findChildViewById(R.id.ivPicture, view) as AppCompatImageView?
            if (picture != null) {
                missingId = R.id.ivPictureBackground
                val pictureBackground =
                    Preconditions2.findChildViewById(R.id.ivPictureBackground, view) as AppCompatImageView?
                if (pictureBackground != null) {
                    missingId = R.id.pbProgress
                    val progress = Preconditions2.findChildViewById(R.id.pbProgress, view) as ProgressBar?
                    if (progress != null) {
                        missingId = R.id.rbRating
                        val rating = Preconditions2.findChildViewById(R.id.rbRating, view) as CustomRatingBar?
                        if (rating != null) {
                            missingId = R.id.tvWordSetCount
                            val count = Preconditions2.findChildViewById(R.id.tvWordSetCount, view) as MaterialTextView?
                            if (count != null) {
                                missingId = R.id.tvWordSetTitle
                                val title =
                                    Preconditions2.findChildViewById(R.id.tvWordSetTitle, view) as MaterialTextView?
                                if (title != null) {
                                    // The root is cast to FrameLayout, so a row whose root is
                                    // another layout type throws ClassCastException instead of the
                                    // missing-view error.
                                    return@run RatingBinding(
                                        view as FrameLayout,
                                        picture,
                                        pictureBackground,
                                        progress,
                                        rating,
                                        count,
                                        title
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, since a complete set returns the binding
        // above.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val VIEW_TYPE = 0
    }

}
