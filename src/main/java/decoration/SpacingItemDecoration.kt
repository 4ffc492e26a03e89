package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces list items by half of [horizontal] at each side and half of [vertical] above and below,
 * so neighbours end up [horizontal] and [vertical] apart.
 */
class SpacingItemDecoration(
    private val horizontal: Int,
    private val vertical: Int = horizontal,
    private val fullSpanForHeaders: Boolean = false,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(horizontal / 2, vertical / 2, horizontal / 2, vertical / 2)
    }
}
