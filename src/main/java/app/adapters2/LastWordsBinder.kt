/*
 * Inflates the last_words_item layout into a RatingBarBinding, looking up each required child view
 * by ID and failing at once when one is missing. The returned lambda takes the inflater and the
 * parent, inflates without attaching, and builds the binding from the root plus seven children.
 */
package app.adapters2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import app.binding.RatingBarBinding
import com.example.englishapp.feature.core.view.button.CustomButton
import com.example.englishapp.feature.core.view.rating.CustomRatingBar
import com.google.android.material.textview.MaterialTextView
import org.letmespeak.R
import viewutil.Preconditions2.findChildViewById as findChildView

/**
 * The view is inflated with attachToRoot false, so it is not added to parent here; parent only
 * supplies the layout params, and the RecyclerView attaches the view later.
 */
fun lastWordsBinder(): (LayoutInflater, ViewGroup) -> RatingBarBinding =
    { layoutInflater, parent ->
        val view = layoutInflater.inflate(R.layout.last_words_item, parent, false)
        view.run {
            // The root must be a LinearLayout or the cast throws. Each child goes through a
            // nullable cast, and a missing view raises NullPointerException with its resource
            // name; for example, a layout without btnContinue fails naming btnContinue. A view of
            // the wrong type still throws ClassCastException. Arguments follow the constructor
            // order: button, image, progress bar, rating bar, then three text views.
            RatingBarBinding(
                this as LinearLayout,
                findChildView(R.id.btnContinue, this) as CustomButton?
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.btnContinue)),
                findChildView(R.id.ivPicture, this) as AppCompatImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ivPicture)),
                findChildView(R.id.levelProgressBar, this) as ProgressBar?
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.levelProgressBar)),
                findChildView(R.id.ratingBar, this) as CustomRatingBar?
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ratingBar)),
                findChildView(R.id.tvLastWordProgress, this) as MaterialTextView?
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvLastWordProgress)),
                findChildView(R.id.tvLastWordsHeader, this) as MaterialTextView?
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvLastWordsHeader)),
                findChildView(R.id.tvLastWordsTitle, this) as MaterialTextView?
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvLastWordsTitle)),
            )
        }
    }
