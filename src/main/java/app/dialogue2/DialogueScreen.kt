/*
 * Builds the dialogue start screen. dialogueScreen reads the view model's state, flattens the
 * nullable dialog into plain values and forwards them, together with view-model callbacks, to
 * showDialogueScreen. showDialogueScreen lays out a top bar with the episode title and a level
 * badge. Below it, a column floats the goal card between two equal spacers above the task and
 * progress content.
 */
package app.dialogue2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import colors.AppColors
import app.training.ui.CupsProgressItem
import app.ui.TopBarWithActions
import app.ui.LevelBadge
import app.util.unboxOrZero
import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import com.example.englishapp.feature.story.map.data.model.response.StoryDialogTaskModel
import composestate.collectState
import org.letmespeak.R

/**
 * Renders only from its parameters. allCups is forwarded to DialogueContent as cupsDelta, and
 * isProgress as showProgress.
 */
@Composable
fun showDialogueScreen(
    episode: Int,
    level: Int,
    avatars: List<Any?>,
    title: String,
    description: String,
    goal: String,
    isProgress: Boolean,
    startCupsProgress: CupsProgressItem,
    allCups: Int,
    onNavigationClick: () -> Unit,
    tasks: List<StoryDialogTaskModel>,
    onStartDialogueClick: () -> Unit,
    onTaskClick: (StoryDialogTaskModel) -> Unit,
) {
    // System bar insets are applied to the Scaffold itself, so both the top bar and the content
    // sit inside them.
    Scaffold(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding(),
        topBar = {
            TopBarWithActions(
                title = stringResource(R.string.dialogue_start_episode, episode),
                primaryColor = AppColors.screenBackground,
                secondaryColor = AppColors.accent,
                actions = { LevelBadge(level, Modifier.padding(end = 8.dp), false) },
                onNavigationClick = onNavigationClick,
            )
        },
        backgroundColor = AppColors.screenBackground,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This spacer and the one after the card both have weight 1f. Leftover height is split
            // equally between them, so the card stays centred in the space above DialogueContent.
            Spacer(modifier = Modifier.weight(1f))
            GoalCardComponents.AvatarGoalCard(
                avatars = avatars,
                title = title,
                description = description,
                goal = goal,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
            )
            Spacer(modifier = Modifier.weight(1f))
            // The 338.dp minimum keeps the bottom block from shrinking; when height runs short,
            // the weighted spacers give up their space first.
            DialogueContent(
                modifier = Modifier.fillMaxWidth().heightIn(min = 338.dp),
                showProgress = isProgress,
                startCupsProgress = startCupsProgress,
                cupsDelta = allCups,
                tasks = tasks,
                onStartDialogueClick = onStartDialogueClick,
                onTaskClick = onTaskClick,
            )
        }
    }
}

@Composable
fun dialogueScreen(viewModel: DialogueViewModel) {
    // state is read through .value at each use, and dialog may be null, so every field taken from
    // it below goes through a null-safe call.
    val state = viewModel.collectState()
    val dialog = state.value.dialog
    // The URL list is rebuilt only when avatarsUrl differs from the previous remember key. dialog
    // is a plain value here, so derivedStateOf recomputes solely through that key.
    val avatars by remember(dialog?.avatarsUrl) {
        derivedStateOf { dialog?.avatarsUrl?.map { it.avatarUrl } }
    }
    // Null text fields become empty strings, numeric ones pass through unboxOrZero, and the goal
    // text gets a leading space. Back, start and task clicks are bound directly to view-model
    // methods.
    showDialogueScreen(
        episode = dialog?.orderNumber.unboxOrZero(),
        level = dialog?.trainingEnergy.unboxOrZero(),
        avatars = avatars.orEmpty(),
        title = dialog?.name?.nativeText.orEmpty(),
        description = dialog?.description?.nativeText.orEmpty(),
        goal = " ${dialog?.goal?.nativeText.orEmpty()}",
        isProgress = state.value.isProgress,
        startCupsProgress = state.value.startCupsProgress,
        allCups = state.value.total,
        onNavigationClick = viewModel::onBackPressedCoroutine,
        tasks = dialog?.tasks.orEmpty(),
        onStartDialogueClick = viewModel::onDialogueStartClick,
        onTaskClick = viewModel::onStartTaskClick,
    )
}
