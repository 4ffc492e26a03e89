/*
 * Binds a click callback to one EmptyItem so it can run with no arguments.
 */
package app.settings.ui

import app.progress.model.LessonItem

internal class ItemClickAction2(
    private val onClick: (LessonItem.EmptyItem) -> Unit,
    private val item: LessonItem.EmptyItem
) : Function0<Unit> {
    override fun invoke() {
        onClick(item)
    }
}
