/*
 * Builds a task section from top to bottom. It starts with an optional materials card, followed by
 * a surface-coloured panel with rounded top corners that holds a title and one row per task. Tasks
 * appear in list order. Every row is given the pending state and a highlight flag taken from
 * isEnabled. The caller's modifier is applied only to the outer column, while the card and the
 * panel each fill the full width themselves.
 */
package app.chatbot.dialogue2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chatbot.ChatBotTaskUIModel
import app.task.TaskRow
import app.task.TaskState
import colors.AppColors
import typography.AppTypography
import org.letmespeak.R

@Composable
fun TaskListSection(
    materialCount: Int,
    onMaterialClick: () -> Unit,
    tasks: List<ChatBotTaskUIModel>,
    modifier: Modifier = Modifier,
    spacerHeight: Float = 94f,
    isEnabled: Boolean = false
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The card and the 16 dp gap after it appear only for a positive count. A count of zero or
        // less omits both, so the panel begins at the top.
        if (materialCount > 0) {
            MaterialsCard(
                count = materialCount,
                onClick = onMaterialClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            )
            Spacer(Modifier.height(16.dp))
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.surface, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(22.dp))
            Text(
                text = stringResource(R.string.chatbot_dialogue_start_tasks_title),
                color = AppColors.onSurface,
                style = AppTypography.title
            )
            Spacer(Modifier.height(22.dp))
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // An empty list renders no rows, so the title is followed directly by the trailing
                // spacer.
                tasks.forEach { task ->
                    TaskRow(
                        task = task.task,
                        taskObject = task.originalObject,
                        taskState = TaskState.Pending,
                        modifier = Modifier.padding(horizontal = 16.dp),
                        highlighted = isEnabled
                    )
                }
                // This spacer sits inside the spacedBy column, so an extra 8 dp gap comes before
                // it whenever at least one row exists. With the default of 94f, 94 dp of empty
                // room follows the last task.
                Spacer(Modifier.height(spacerHeight.dp))
            }
        }
    }
}
