/*
 * Draws the dialogue tasks panel in Compose. DialogueContent chooses a view from the task list. If
 * any task is incomplete, it shows the task list and a locked start button whose tap raises a
 * balloon. If every task is complete or there are none, it shows cup progress and an active start
 * button, and a materials button expands the list through DialogueScreen until its back arrow
 * collapses it. TaskList lays out TaskItem rows with dashed dividers between them, and TaskItem
 * derives its tile color, icon, title style and cups counter from the task's completion flag and
 * exercise type.
 */
package app.dialogue2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.balloon.rememberAppBalloonState
import app.ui.ActionButton
import colors.AppColors
import com.example.englishapp.feature.story.map.data.model.response.StoryDialogTaskModel
import app.training.ui.CupsProgressBar
import app.training.ui.CupsProgressItem
import divider.DashedDivider
import app.exercise.ExerciseType
import org.letmespeak.R
import typography.AppTypography

/**
 * Emits a header, the list and spacers as sibling nodes with no wrapping layout, so they stack
 * vertically only because DialogueContent calls it inside its Column.
 */
@Composable
fun DialogueScreen(
    tasks: List<StoryDialogTaskModel>,
    onBackClick: () -> Unit,
    onTaskClick: (StoryDialogTaskModel) -> Unit
) {
    // The full-width Box lets the title center on the whole row no matter how wide the back arrow
    // is.
    Box(modifier = Modifier.fillMaxWidth()) {
        Image(
            painter = painterResource(R.drawable.ic_arrow_black_back),
            contentDescription = null,
            modifier = Modifier.clickable { onBackClick() }
        )
        Text(
            text = stringResource(R.string.dialogue_start_tasks_title),
            modifier = Modifier.align(Alignment.Center),
            color = AppColors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTypography.title
        )
    }
    Spacer(modifier = Modifier.height(16.dp))
    TaskList(
        tasks = tasks,
        modifier = Modifier,
        onTaskClick = onTaskClick
    )
    Spacer(modifier = Modifier.height(16.dp))
}

/**
 * Dash intervals and phase are pixel values, so the dp sizes are converted with the current
 * density; at density 2.0 that gives a 2px dash, a 6px gap and a 6px phase.
 */
@Composable
fun TaskDivider() {
    val density = LocalDensity.current
    DashedDivider(
        thickness = 1.dp,
        intervals = floatArrayOf(
            with(density) { 1.dp.toPx() },
            with(density) { 3.dp.toPx() }
        ),
        phase = with(density) { 3.dp.toPx() },
        dashCount = 64
    )
}

/**
 * Renders one tappable row: a colored 48dp icon tile, the type label over the title, an optional
 * cups counter, and a trailing arrow.
 */
@Composable
fun TaskItem(task: StoryDialogTaskModel, modifier: Modifier = Modifier, onClick: () -> Unit) {
    Row(
        modifier = modifier
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null completed flag counts as not completed, and a null type falls back to Grammar, so
        // the branches below always find a color and icon.
        val completed = task.completed ?: false
        val type = task.type ?: ExerciseType.Grammar
        // Completion overrides the type color, so every finished task gets the success tile
        // whatever its type.
        val color = if (completed) {
            AppColors.success
        } else {
            // This when has no else branch, so it compiles only while Grammar, Words and Dorbeno
            // cover every ExerciseType; a new type also needs branches in the icon choice and in
            // getTaskTypeTitleRes.
            when (type) {
                ExerciseType.Grammar -> AppColors.grammarBackground
                ExerciseType.Words -> AppColors.wordsBackground
                ExerciseType.Dorbeno -> AppColors.dorbenoBackground
            }
        }
        Box(
            modifier = Modifier
                .size(48.dp)
                .background(color, RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.Center
        ) {
            if (completed) {
                Icon(
                    painter = painterResource(R.drawable.ic_tick_small),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = AppColors.onSuccess
                )
            } else {
                val iconRes = when (type) {
                    ExerciseType.Grammar -> R.drawable.ic_grammar
                    ExerciseType.Words -> R.drawable.ic_dialogue_words
                    ExerciseType.Dorbeno -> R.drawable.ic_gentle_dorbeno
                }
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp)
                )
            }
        }
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f) gives the text column all the width left over, which pushes the counter and
        // arrow to the row's end.
        Column(modifier = Modifier.weight(1f)) {
            val titleColor = if (completed) AppColors.textSecondary else AppColors.textPrimary
            // Completed tasks are shown struck through
            val titleStyle = if (completed) {
                AppTypography.body.copy(textDecoration = TextDecoration.LineThrough)
            } else {
                AppTypography.body
            }
            // The type label always uses the secondary color; only the title below changes color
            // and decoration with completion.
            Text(
                text = stringResource(type.getTaskTypeTitleRes()),
                color = AppColors.textSecondary,
                style = AppTypography.label
            )
            // A null native title renders as empty text rather than failing.
            Text(
                text = task.titleNative.orEmpty(),
                color = titleColor,
                style = titleStyle
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        // Only unfinished tasks show the counter; null counts become 0, so cupsGot null with
        // cupsNeeded 3 formats the string with 0 and 3.
        if (!completed) {
            Text(
                text = stringResource(
                    R.string.story_location_cups,
                    task.cupsGot ?: 0,
                    task.cupsNeeded ?: 0
                ),
                color = AppColors.textPrimary,
                style = AppTypography.bodySmall
            )
            Spacer(modifier = Modifier.width(8.dp))
            Image(
                painter = painterResource(R.drawable.ic_cup_active),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        Icon(
            painter = painterResource(R.drawable.ic_arrow_right),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AppColors.iconSecondary
        )
    }
}

/**
 * Shows a centered no-tasks message for an empty list; otherwise it shows one TaskItem per task,
 * each reporting its own task to onTaskClick.
 */
@Composable
fun TaskList(
    tasks: List<StoryDialogTaskModel>,
    modifier: Modifier = Modifier,
    onTaskClick: (StoryDialogTaskModel) -> Unit
) {
    Column(modifier = modifier) {
        if (tasks.isEmpty()) {
            Text(
                text = stringResource(R.string.dialogue_start_tasks_no_tasks),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(24.dp),
                color = AppColors.textSecondary,
                textAlign = TextAlign.Center,
                style = AppTypography.bodySmall
            )
        } else {
            tasks.forEachIndexed { index, task ->
                TaskItem(
                    task = task,
                    modifier = Modifier.padding(vertical = 8.dp),
                    onClick = { onTaskClick(task) }
                )
                // Dividers go only between rows, so three tasks give two dividers and a single
                // task gives none.
                if (index != tasks.lastIndex) {
                    TaskDivider()
                }
            }
        }
    }
}

/**
 * Builds the bottom panel. showProgress puts the start button into its loading state and blocks
 * taps on it.
 */
@Composable
fun DialogueContent(
    showProgress: Boolean,
    startCupsProgress: CupsProgressItem,
    cupsDelta: Int,
    tasks: List<StoryDialogTaskModel>,
    modifier: Modifier = Modifier,
    onTaskClick: (StoryDialogTaskModel) -> Unit,
    onStartDialogueClick: () -> Unit
) {
    // The caller's modifier is applied before the panel background and padding, so the caller's
    // size and position constraints wrap the rounded panel.
    Column(
        modifier = modifier.then(
            Modifier
                .background(
                    AppColors.panelBackground,
                    RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
                )
                .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 16.dp)
        )
    ) {
        // Local flag that drives the balloon; the locked start button sets it, and the callback
        // given to the balloon state clears it.
        val balloonVisible = remember { mutableStateOf(false) }
        // Passes BalloonWindowConfig as showBalloon, so the balloon uses the top-aligned,
        // two-second behavior set there.
        val balloonController = rememberAppBalloonState(
            visible = balloonVisible.value,
            action = { balloonVisible.value = false },
            showBalloon = BalloonWindowConfig
        )
        // Whether the completed view is swapped for the full task list. The remember has no key,
        // so the flag survives recompositions even when tasks change.
        val tasksExpanded = remember { mutableStateOf(false) }

        // Recomputed only when tasks changes. An empty list counts as completed, and a null flag
        // counts as incomplete, so [true, null] gives false and selects the locked branch.
        val allCompleted = remember(tasks) { tasks.isEmpty() || tasks.all { it.completed == true } }

        // Tasks already checked as done: show progress and let the user start the dialogue.
        if (allCompleted) {
            // While expanded, the task list replaces the progress view
            if (!tasksExpanded.value) {
                Text(
                    text = stringResource(R.string.dialogue_progress_title),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = AppColors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = AppTypography.title
                )
                Spacer(modifier = Modifier.height(32.dp))
                CupsProgressBar(startCupsProgress, startCupsProgress, cupsDelta, false, {})
                Spacer(modifier = Modifier.height(32.dp))
                // With tasks present, a button opens the materials list; with none, the no-tasks
                // text stands in its place.
                if (tasks.isNotEmpty()) {
                    ActionButton(
                        text = stringResource(R.string.dialogue_episode_materials),
                        onClick = { tasksExpanded.value = true }
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                } else {
                    Text(
                        text = stringResource(R.string.dialogue_start_tasks_no_tasks),
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(24.dp),
                        color = AppColors.textSecondary,
                        textAlign = TextAlign.Center,
                        style = AppTypography.bodySmall
                    )
                }
                // Active start button: while showProgress is true it shows loading and is
                // disabled, which stops repeat start requests.
                showAppBalloon(balloonController) {
                    yellowPanelButton(
                        isLoading = showProgress,
                        isEnabled = !showProgress,
                        onClick = { onStartDialogueClick() }
                    )
                }
            } else {
                // The back arrow only clears tasksExpanded, which brings the progress view back
                // without changing the tasks.
                DialogueScreen(
                    tasks = tasks,
                    onBackClick = { tasksExpanded.value = false },
                    onTaskClick = onTaskClick
                )
            }
        } else {
            // At least one task is unfinished, so the list is shown directly and the start button
            // stays locked.
            Text(
                text = stringResource(R.string.dialogue_start_tasks_title),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTypography.title
            )
            Spacer(modifier = Modifier.height(16.dp))
            TaskList(
                tasks = tasks,
                modifier = Modifier,
                onTaskClick = onTaskClick
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Locked start button. It is never enabled, and tapping it only sets balloonVisible so
            // the balloon appears; while showProgress is true it is not clickable and shows
            // loading instead of the lock.
            showAppBalloon(balloonController) {
                yellowPanelButton(
                    isLoading = showProgress,
                    isClickable = !showProgress,
                    isEnabled = false,
                    isLocked = !showProgress,
                    onClick = { balloonVisible.value = true }
                )
            }
        }
    }
}

/**
 * Maps an exercise type to the string resource for its label, shown above each task title.
 */
fun ExerciseType.getTaskTypeTitleRes(): Int {
    return when (this) {
        ExerciseType.Grammar -> R.string.dialogue_start_tasks_grammar
        ExerciseType.Words -> R.string.dialogue_start_tasks_words
        ExerciseType.Dorbeno -> R.string.dialogue_start_tasks_dorbeno
    }
}
