/*
 * Callable that hands the state's current dialogSelectedRule, read when invoked, to
 * onItemSelected.
 */
package app.settings.ui

import app.competition.settings.CompetitionSettingsState
import app.progress.model.LessonItem

class ItemClickAction(
    private val onItemSelected: (LessonItem) -> Unit,
    private val state: CompetitionSettingsState
) : () -> Unit{
    override fun invoke() = onItemSelected(state.dialogSelectedRule)
}
