/*
 * Fills a lazy list with one row per entry in state.rules and picks each row's composable by the
 * entry's LessonItem subtype. An entry counts as selected when it equals state.dialogSelectedRule.
 * Grammar and empty entries get checkboxes wired to onItemClick, block entries get a plain row,
 * divider entries get a training section that runs onAction, and other subtypes render nothing.
 */
package app.settings.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.competition.settings.CompetitionSettingsState
import app.progress.model.LessonItem

class ListBuilder(
    private val state: CompetitionSettingsState,
    private val onItemClick: (LessonItem) -> Unit,
    private val paramFlags: Int,
    private val onAction: () -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.items(
            count = state.rules.size,
            contentType = { index -> NullContentType(state.rules[index]) },
            itemContent = { index ->
                val item = state.rules[index]
                val selected = item == state.dialogSelectedRule
                when (item) {
                    is LessonItem.GrammarItem -> RuleSetCheckboxItem(item, selected, onItemClick)
                    is LessonItem.BlockItem -> RuleItem(item)
                    is LessonItem.DividerItem -> TrainingSection(action = onAction)
                    is LessonItem.EmptyItem -> RandomRuleCheckboxItem(item, selected, onItemClick)
                    else -> {

                    }
                }
            }
        )
    }
}
