/*
 * Inflates item_result unattached and wraps its LinearLayoutCompat root and tvItem text view in a
 * LinearTextBinding.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import app.binding.LinearTextBinding
import com.google.android.material.textview.MaterialTextView
import androidx.viewbinding.ViewBindings
import org.letmespeak.R

object ResultItemInflater : (LayoutInflater, ViewGroup) -> LinearTextBinding {

    override fun invoke(inflater: LayoutInflater, root: ViewGroup): LinearTextBinding {
        val view = inflater.inflate(R.layout.item_result, root, false)
        // The elvis throw makes a layout without tvItem fail at inflation, with the full resource
        // name in the message, instead of failing later at bind time.
        val textView = ViewBindings.findChildViewById<View>(view, R.id.tvItem) as MaterialTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tvItem)
            )
        return LinearTextBinding(view as LinearLayoutCompat, textView)
    }
}
