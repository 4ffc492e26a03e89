/*
 * Shows the conversation's task list under a title in a scrolling column. It reads the tasks from
 * the chatbot dialogue view model's state and draws each one as completed or pending.
 */
package app.task

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import colors.AppColors
import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import composestate.collectState
import org.letmespeak.R
import status.TaskStatus
import typography.AppTypography

/**
 * The conversation's tasks as they stand: done ones completed, the others pending.
 */
@Composable
fun TaskLoading(viewModel: ChatBotDialogueViewModel, modifier: Modifier = Modifier) {
    // Recomposes whenever the view model's state changes, so the task rows follow status updates.
    val state by viewModel.collectState()
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.chatbot_dialogue_start_tasks_title),
            color = AppColors.onSurface,
            style = AppTypography.title,
        )
        Spacer(Modifier.height(8.dp))
        // Rows keep the order of state.tasks.
        state.tasks.forEach {
            // Only TaskStatus.Done maps to Completed. Every other status, Pending included, is
            // shown as Pending.
            TaskRow(it.task, it.originalObject, if (it.status == TaskStatus.Done) TaskState.Completed else TaskState.Pending)
        }
    }
}
