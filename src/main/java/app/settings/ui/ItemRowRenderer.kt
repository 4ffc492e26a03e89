/*
 * Composable wrapper that fixes a grammar item, its selected flag and a select callback, and draws
 * them through RuleSetCheckboxItem when invoked.
 */
package app.settings.ui

import androidx.compose.runtime.Composable
import app.progress.model.LessonItem

class ItemRowRenderer(
    private val item: LessonItem.GrammarItem,
    private val selected: Boolean,
    private val onSelect: (LessonItem.GrammarItem) -> Unit
) {

    @Composable
    operator fun invoke() {
        RuleSetCheckboxItem(
            item = item,
            selected = selected,
            onSelect = onSelect
        )
    }
}
