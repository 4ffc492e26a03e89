/*
 * Shows the result screen at the end of a chatbot dialogue. DialogueScreen reads the task list
 * from the view model's collected state and passes it to DialogueTaskList. DialogueTaskList counts
 * the done tasks to choose a success or failure title and description. It then lays out a
 * scrolling list, a continue button and, while scrolled, a copy of the title as a header. The list
 * holds a result row, then one row per task marked completed or failed.
 */
package app.task

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.chatbot.ChatBotTaskUIModel
import app.chatbot.countDoneTasks
import colors.AppColors
import app.ui.ToggleButton
import composestate.collectState
import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import org.letmespeak.R
import typography.AppTypography
import ui.drawing.Indicator

@Composable
fun DialogueScreen(
    viewModel: ChatBotDialogueViewModel,
    onContinueClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val state by viewModel.collectState()
    val tasks = state.tasks

    DialogueTaskList(
        tasks = tasks,
        onContinueClick = onContinueClick,
        modifier = modifier
    )
}

@Composable
fun DialogueTaskList(
    tasks: List<ChatBotTaskUIModel>,
    onContinueClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val taskCount =  tasks.size
    // Keyed on tasks, so the count is recomputed only when a list that is not equal to the
    // previous one arrives.
    val doneTaskCount = remember(tasks) { tasks.countDoneTasks() }
    // For example, 3 tasks with 2 done gives false, which selects the failure title and the plural
    // description.
    val allTasksDone = remember(tasks, doneTaskCount) { doneTaskCount == tasks.size }

    val title = if (allTasksDone) {
        stringResource(R.string.chatbot_dialogue_finish_dialogue_completed_title)
    } else {
        stringResource(R.string.chatbot_dialogue_finish_dialogie_failed_title)
    }

    val description = if (allTasksDone)  {
        stringResource(R.string.chatbot_dialogue_finish_dialogue_completed_description)
    } else {
        // The first count picks the plural form and the last two fill the text in order. With 2 of
        // 3 done, the form for 3 is chosen and formatted with 2 and 3.
        pluralStringResource(
            R.plurals.chatbot_dialogue_finish_dialogie_failed_description,
            taskCount,
            doneTaskCount,
            taskCount
        )
    }

    val listState = rememberLazyListState()
    // The header is shown once the result row has scrolled out of view
    val isScrolled by remember {
        // Index 0 is the result row. derivedStateOf lets isScrolled change only when the index
        // moves past 0 or back, so the Column does not recompose on every scroll frame.
        derivedStateOf { listState.firstVisibleItemIndex > 0 }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (isScrolled) {
            Text(
                text = title,
                style = AppTypography.headerTitle,
                color = AppColors.text,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(16.dp))

            Indicator()
        }


        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f, fill = false),
            state = listState
        ) {
            item {
                TaskResultRow(
                    isSuccess = allTasksDone,
                    title = title,
                    description = description,
                    modifier = Modifier.fillMaxSize()
                )
            }

            item {
                Spacer(modifier = Modifier.height(24.dp))
            }

            itemsIndexed(tasks) { index, info ->
                TaskRow(
                    task = info.task,
                    taskObject = info.originalObject,
                    taskState = if (info.status == status.TaskStatus.Done) TaskState.Completed else TaskState.Failed
                )
                // Rows are 8dp apart, and the last row gets a larger 28dp gap before the list ends
                // above the button.
                if (index != tasks.lastIndex) {
                    Spacer(modifier = Modifier.height(8.dp))
                } else {
                    Spacer(modifier = Modifier.height(28.dp))
                }
            }
        }

        ToggleButton(R.string.common_continue) {
            onContinueClick()
        }

        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
private fun TaskResultRow(
    isSuccess: Boolean,
    title: String,
    description: String,
    modifier: Modifier = Modifier
) {
    // The same flag picks both the tick or close icon and the success or failure circle colour
    // below, so the two always match.
    val iconRes = if (isSuccess) {
        R.drawable.ic_tick_small
    } else {
        R.drawable.ic_close_small
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box (
            modifier = Modifier
                .size(80.dp)
                .background(if (isSuccess) AppColors.success else AppColors.failure, CircleShape),
            contentAlignment = Alignment.Center
        ){
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = AppColors.icon
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = title,
            style = AppTypography.resultTitle,
            color = AppColors.text,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(12.dp))

        Text(
            text = description,
            style = AppTypography.resultDescription,
            color = AppColors.text,
            textAlign = TextAlign.Center
        )
    }
}
