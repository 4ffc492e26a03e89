/*
 * Item decoration that draws a divider drawable below the attached RecyclerView children over the
 * item views, leaving out the last skipCount children; each divider starts at x 0 and ends at the
 * parent's width minus its right padding.
 */
package app.audio2

import android.content.Context
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import org.letmespeak.R

class DividerDecoration(private val context: Context) : ItemDecoration() {
    private val dividerRes = R.drawable.divider_rules
    private val skipCount = 1
    private val left = 0
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = ContextCompat.getDrawable(context, dividerRes)
        val right = parent.width - parent.paddingRight
        // This is an inclusive upper index. With 5 children and skipCount 1, count is 3, so
        // indices 0 to 3 get dividers and the last child gets none. With 0 or 1 child the range is
        // empty.
        val count = parent.childCount - skipCount - 1
        for (i in 0..count) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            val bottom = top + (divider?.intrinsicHeight ?: 0)
            divider?.setBounds(left, top, right, bottom)
            divider?.draw(canvas)
        }
    }
}
