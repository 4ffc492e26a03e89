/*
 * No-argument callable that passes its stored grammar item to onSelect when invoked.
 */
package app.settings.ui

import app.progress.model.LessonItem

class ItemSelectAction(
    private val onSelect: (LessonItem.GrammarItem) -> Unit,
    private val item: LessonItem.GrammarItem
) : () -> Unit {
    override fun invoke() {
        onSelect(item)
    }
}
