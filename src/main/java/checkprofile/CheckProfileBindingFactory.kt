/*
 * Builds the dialog's view binding by hand from the fragment's current view, looking up five
 * required children by id. The lookups run in a fixed order and stop at the first missing view, so
 * the exception names only that one. Because requireView is used, this must be called only while
 * the fragment has a view.
 */
package checkprofile

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.example.englishapp.databinding.DialogCheckProfileBinding
import com.example.englishapp.feature.core.view.button.CustomButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import org.letmespeak.R

/**
 * Fragment view binding property delegate creator
 */
internal class CheckProfileBindingFactory : Function1<Fragment, DialogCheckProfileBinding> {

    override fun invoke(fragment: Fragment): DialogCheckProfileBinding {
        val view = fragment.requireView()

        // viewId is updated before each lookup, so on failure it holds the id of the view that was
        // not found.
        var viewId = R.id.btnSelect
        val binding = ViewBindings.findChildViewById<View>(view, R.id.btnSelect) as CustomButton?
        if (binding != null) {
            viewId = R.id.ivLogo
            val binding2 = ViewBindings.findChildViewById<View>(view, R.id.ivLogo) as ShapeableImageView?
            if (binding2 != null) {
                viewId = R.id.tvDescription
                val binding3 = ViewBindings.findChildViewById<View>(view, R.id.tvDescription) as MaterialTextView?
                if (binding3 != null) {
                    viewId = R.id.tvRarity
                    val binding4 = ViewBindings.findChildViewById<View>(view, R.id.tvRarity) as MaterialTextView?
                    if (binding4 != null) {
                        viewId = R.id.tvTitle
                        val binding5 = ViewBindings.findChildViewById<View>(view, R.id.tvTitle) as MaterialTextView?
                        if (binding5 != null) {
                            // The root is cast to ConstraintLayout; any other root type throws
                            // ClassCastException.
                            return DialogCheckProfileBinding(view as ConstraintLayout, binding, binding2, binding3, binding4, binding5)
                        }
                    }
                }
            }
        }

        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(viewId)}")
    }
}
