/*
 * Draws one task as a rounded row whose background colour follows its TaskState, with the task
 * text above its object text. A state icon appears on the right only for non-pending tasks. The
 * highlighted flag is passed as the first argument to the shimmer placeholder on both texts.
 * TaskStateIcon maps each TaskState to a checkbox drawable, and TaskRow reuses it for the trailing
 * icon.
 */
package app.task

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import colors.AppColors
import app.shimmer.shimmer
import app.placeholder.placeholder
import typography.AppTypography

import org.letmespeak.R

@Composable
fun TaskRow(
    task: String,
    taskObject: String,
    taskState: TaskState,
    modifier: Modifier = Modifier,
    highlighted: Boolean = false,
) =
    Row(
        modifier = modifier
            /* фон задания зависит от его состояния */
            .background(
                color = when (taskState) {
                    // There is no else branch, so every TaskState needs its own background colour
                    // here.
                    TaskState.Pending -> AppColors.taskPendingBackground

                    TaskState.Completed -> AppColors.taskCompletedBackground
                    TaskState.Failed -> AppColors.taskFailedBackground
                },
                shape = RoundedCornerShape(12.dp),
            )
            .padding(vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(Modifier.width(20.dp))

        // weight(1f) gives the text column all the width left after the spacers and icon, so the
        // icon stays at the right edge.
        Column(Modifier.weight(1f)) {
            // Only the task line is limited to one line, so the object text below it may wrap.
            Text(
                text = task,
                modifier = Modifier
                    .placeholder(
                        highlighted,
                        AppColors.placeholder,
                        RoundedCornerShape(12.dp),
                        shimmer(Color.Gray),
                    ),
                color = AppColors.taskTextColor,
                maxLines = 1,
                style = AppTypography.taskTextStyle,
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = taskObject,
                modifier = Modifier
                    .placeholder(
                        highlighted,
                        AppColors.placeholder,
                        RoundedCornerShape(12.dp),
                        shimmer(Color.Gray),
                    ),
                color = AppColors.taskObjectTextColor,
                style = AppTypography.taskObjectTextStyle,
            )
        }

        Spacer(Modifier.width(16.dp))

        // Pending rows show no icon, so TaskRow never reaches TaskStateIcon's Pending drawable.
        // The spacers on both sides still apply, which keeps the right padding the same.
        if (taskState != TaskState.Pending) {
            TaskStateIcon(taskState = taskState)
        }

        Spacer(Modifier.width(20.dp))
    }

/**
 * Shows the checkbox drawable for taskState in a square of the given size, 24 dp by default.
 * contentDescription is null, so accessibility services treat the image as decorative.
 */
@Composable
fun TaskStateIcon(
    taskState: TaskState,
    modifier: Modifier = Modifier,
    size: Dp = 24.dp,
) =
    Image(
        painter = painterResource(
            when (taskState) {
                TaskState.Pending -> R.drawable.ic_rule_checkbox_inactive

                TaskState.Completed -> R.drawable.ic_rule_checkbox_active
                TaskState.Failed -> R.drawable.ic_rule_checkbox_failed
            },
        ),
        contentDescription = null,
        modifier = modifier.size(size),
    )
