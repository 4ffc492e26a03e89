package app.chatbot.dialogue2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.chatbot.TaskUiModel
import app.chatbot.TaskStatus

@Composable
internal fun BottomSheetContent(
    expanded: Boolean,
    tasks: List<TaskUiModel>?,
    availableHeight: Dp,
    sheetSize: MutableState<IntSize>,
    scrollState: ScrollState,
    tasksCount: Int,
    onClick: () -> Unit,
    peekHeight: Dp,
) {
    // While in progress, placeholder tasks are shown instead of the real ones
    val list = remember(expanded, tasks) {
        if (expanded) {
            // Two identical placeholder entries with fixed text.
            List(size = 2) {
                TaskUiModel(
                    status = TaskStatus.Pending,
                    title = "Order drink",
                    contentPreview = "Order a cup of hot americano",
                    content = "Order a cup of hot americano",
                )
            }
        } else {
            // This may be null and is passed through unchanged.
            tasks
        }
    }
    // onSizeChanged sits before verticalScroll, so it reports the viewport height capped by
    // heightIn rather than the full scroll content. The listener is remembered so the modifier is
    // not rebuilt on every recomposition.
    TaskListSection(
        sheetPeekDp = tasksCount,
        onClickHeader = onClick,
        tasks = list,
        modifier = Modifier
            .heightIn(max = availableHeight - 56.dp)
            .onSizeChanged(remember(sheetSize) { SheetSizeListener(sheetSize) })
            .verticalScroll(scrollState),
        peekHeight = peekHeight,
        isExpanded = expanded,
    )
}
