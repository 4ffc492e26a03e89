/*
 * Fills the circle inscribed in the draw area with the muted color, showing behind cup images.
 */
package app.storymap2

import androidx.compose.ui.graphics.drawscope.DrawScope
import colors.AppColors

object FillDrawer : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        drawScope.drawCircle(
            color = AppColors.muted
        )
    }
}
