package viewutil

import android.content.res.Resources
import android.view.View
import androidx.viewbinding.ViewBindings

/** View lookups and sizes for hand-written view bindings. */
object Preconditions2 {
    fun findChildViewById(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)

    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
}
