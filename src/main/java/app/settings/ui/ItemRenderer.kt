/*
 * Composable wrapper that draws its stored block item with RuleItem whenever invoked.
 */
package app.settings.ui

import androidx.compose.runtime.Composable
import app.progress.model.LessonItem

class ItemRenderer(
    private val item: LessonItem.BlockItem
) {

    @Composable
    operator fun invoke() {
        RuleItem(
            item = item
        )
    }
}
