/*
 * Inflates the motivation item layout and builds an AutoResizeTextBinding from the root and four
 * child views. If a child is missing, it fails with that view's resource name.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding.AutoResizeTextBinding
import com.example.englishapp.view.customview.AutoResizeTextView
import com.google.android.material.textview.MaterialTextView
import org.letmespeak.R

object MotivationItemBindingFactory : (LayoutInflater, ViewGroup) -> AutoResizeTextBinding {

    override fun invoke(
        layoutInflater: LayoutInflater,
        root: ViewGroup
    ): AutoResizeTextBinding {
        // attachToRoot is false, so the view is returned unattached and root only supplies its
        // layout params.
        val view = layoutInflater.inflate(R.layout.item_motivation, root, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.clContainer
        val container: ConstraintLayout? = view.findViewById(R.id.clContainer)
        if (container != null) {
            missingId = R.id.ivLogo
            val logo: AppCompatImageView? = view.findViewById(R.id.ivLogo)
            if (logo != null) {
                missingId = R.id.tvDescription
                val description: MaterialTextView? = view.findViewById(R.id.tvDescription)
                if (description != null) {
                    missingId = R.id.tvTitle
                    val title: AutoResizeTextView? = view.findViewById(R.id.tvTitle)
                    if (title != null) {
                        return AutoResizeTextBinding(
                            view as FrameLayout,
                            container,
                            logo,
                            description,
                            title
                        )
                    }
                }
            }
        }
        // This is reached only after a null lookup. For example, if tvDescription is absent,
        // missingId already holds its id, so its name goes into the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
