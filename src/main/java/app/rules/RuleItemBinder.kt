/*
 * Inflates the rule item layout without attaching it to root and wraps its icon and title views in
 * an ImageTextLinearBinding. If either view is absent, it throws a NullPointerException naming the
 * resource it could not find.
 */
package app.rules

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.ImageTextLinearBinding
import org.letmespeak.R
import viewutil.Preconditions2

object RuleItemBinder : Function2<LayoutInflater, ViewGroup, ImageTextLinearBinding> {
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): ImageTextLinearBinding {
        val layout = layoutInflater.inflate(R.layout.item_rule, root, false)

        // Id of the view looked up last; reported when that view is missing
        var viewId = R.id.icon
        val imageView = Preconditions2.findChildViewById(viewId, layout) as ImageView?
        if (imageView != null) {
            // Switched only after the icon is found, so the error names the title when the title
            // is the missing view.
            viewId = R.id.title
            val textView = Preconditions2.findChildViewById(viewId, layout) as TextView?
            if (textView != null) {
                val linear = layout as LinearLayout
                return ImageTextLinearBinding(linear, imageView, textView)
            }
        }
        val resourceName = layout.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
