/*
 * Builds the scrollable task list for the bottom sheet. While expanded is true it swaps in two
 * identical pending tasks; otherwise it uses the given tasks. The list height is capped below the
 * available height. Each measured size is written into the caller's sheetSize state through
 * SheetSizeListener, and the caller turns that size into the peek height.
 */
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
import app.chatbot.ChatBotTaskUIModel
import status.TaskStatus

@Composable
internal fun BottomSheetContent(
    expanded: Boolean,
    tasks: List<ChatBotTaskUIModel>?,
    availableHeight: Dp,
    sheetSize: MutableState<IntSize>,
    scrollState: ScrollState,
    tasksCount: Int,
    onClick: () -> Unit,
    peekHeight: Dp,
) {
    // While in progress, placeholder tasks are shown instead of the real ones
    val list = remember(expanded, tasks) {
        // Keyed on expanded and tasks, so the two placeholders are built once and reused until
        // either key changes.
        if (expanded) {
            List(size = 2) {
                ChatBotTaskUIModel(
                    status = TaskStatus.Pending,
                    task = "Order drink",
                    originalObject = "Order a cup of hot americano",
                    taskObject = "Order a cup of hot americano",
                )
            }
        } else {
            // This may be null; the orEmpty call below turns null into an empty list.
            tasks
        }
    }
    // The max height reserves 56dp below the top, so 800dp available gives at most 744dp. The size
    // listener is remembered per sheetSize, so recompositions do not install a new callback.
    // spacerHeight receives the peek height as a raw dp float.
    TaskListSection(
        materialCount = tasksCount,
        onMaterialClick = onClick,
        tasks = list.orEmpty(),
        modifier = Modifier
            .heightIn(max = availableHeight - 56.dp)
            .onSizeChanged(remember(sheetSize) { SheetSizeListener(sheetSize) })
            .verticalScroll(scrollState),
        spacerHeight = peekHeight.value,
        isEnabled = expanded,
    )
}
