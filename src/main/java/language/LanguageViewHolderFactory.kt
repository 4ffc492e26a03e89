/*
 * Inflates the language row layout and wraps its check, flag and title views in an
 * ImageTextItemBinding. If any of the three ids is missing from the layout, it throws
 * NullPointerException. The message names the first missing id, checked in the order ivCheck,
 * ivFlag, tvLanguage.
 */
package language

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import app.binding.ImageTextItemBinding
import com.google.android.material.textview.MaterialTextView
import org.letmespeak.R

object LanguageViewHolderFactory : (LayoutInflater, ViewGroup) -> ImageTextItemBinding {

    override fun invoke(p1: LayoutInflater, parent: ViewGroup): ImageTextItemBinding {
        // With attachToRoot false, the parent only supplies layout params and the caller attaches
        // the view.
        val root = p1.inflate(R.layout.item_language, parent, false)
        val checkImage = root.findViewById<AppCompatImageView?>(R.id.ivCheck)
        val flagImage = root.findViewById<AppCompatImageView?>(R.id.ivFlag)
        val titleText = root.findViewById<MaterialTextView?>(R.id.tvLanguage)
        return if (checkImage == null || flagImage == null || titleText == null) {
            val missingId = when {
                checkImage == null -> R.id.ivCheck
                flagImage == null -> R.id.ivFlag
                else -> R.id.tvLanguage
            }
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
        } else {
            // The cast expects the layout's root to be a LinearLayoutCompat; any other root throws
            // ClassCastException.
            ImageTextItemBinding(root as LinearLayoutCompat, checkImage, flagImage, titleText)
        }
    }
}
