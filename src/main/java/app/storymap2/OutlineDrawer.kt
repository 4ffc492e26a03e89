/*
 * Fills the circle inscribed in the draw area with the overlay color, layered over inactive cups.
 */
package app.storymap2

import androidx.compose.ui.graphics.drawscope.DrawScope
import colors.AppColors

object OutlineDrawer : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        drawScope.drawCircle(
            color = AppColors.overlay
        )
    }
}
