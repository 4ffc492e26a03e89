/*
 * Inflates item_title unattached and wraps its ConstraintLayout root and tvTitle text view in a
 * TextCardBinding.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.TextCardBinding
import com.google.android.material.textview.MaterialTextView
import androidx.viewbinding.ViewBindings
import org.letmespeak.R

object TitleItemInflater : (LayoutInflater, ViewGroup) -> TextCardBinding {

    override fun invoke(inflater: LayoutInflater, root: ViewGroup): TextCardBinding {
        val view = inflater.inflate(R.layout.item_title, root, false)
        // If tvTitle is absent, inflation stops with a NullPointerException that names its full
        // resource ID, so the binding never holds a null title.
        val title = ViewBindings.findChildViewById<View>(view, R.id.tvTitle) as MaterialTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tvTitle)
            )
        return TextCardBinding(view as ConstraintLayout, title)
    }
}
