package decoration

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws [divider] under each row of a vertical list but the last, at its intrinsic height.
 */
class DrawableCompositeDecoration(private val divider: Drawable) : RecyclerView.ItemDecoration() {
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount - 1) {
            val bottom = parent.getChildAt(i).bottom
            divider.setBounds(parent.paddingLeft, bottom, parent.width - parent.paddingRight, bottom + divider.intrinsicHeight)
            divider.draw(canvas)
        }
    }
}
