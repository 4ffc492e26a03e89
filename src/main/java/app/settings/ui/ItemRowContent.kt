package app.settings.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.progress.model.LessonItem

// Re-runs the checkbox row with its captured arguments when it is recomposed.
internal class ItemRowContent(
    private val item: LessonItem.EmptyItem,
    private val enabled: Boolean,
    private val onClick: (LessonItem.EmptyItem) -> Unit,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // Setting the low bit of the changed flags forces the row to recompose instead of being
        // skipped.
        RandomRuleCheckboxItem(item, enabled, onClick, composer, updateChangedFlags(changed or 1))
    }
}
