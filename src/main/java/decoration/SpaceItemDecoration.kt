package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces list items: [vertical] between rows, [horizontal] at both sides; the first row gets a top
 * space only with [includeEdge].
 */
class SpaceItemDecoration(
    private val vertical: Int,
    private val horizontal: Int,
    private val includeEdge: Boolean,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = horizontal
        outRect.right = horizontal
        outRect.bottom = vertical
        if (includeEdge && parent.getChildAdapterPosition(view) == 0) outRect.top = vertical
    }
}
