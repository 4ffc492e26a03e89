/*
 * Shows the dialogue start screen. The view-model entry point collects state and passes plain
 * values and callbacks to a stateless content composable. Inside a box, that content stacks a
 * bottom sheet scaffold and a start button. The button writes its measured size into buttonSize,
 * which becomes the sheet's spacer height. The sheet writes its own size into sheetSize, which
 * drives the peek height. One scroll state links the sheet's list to the top bar, which shows the
 * title only after the list has been scrolled.
 */
package app.chatbot.dialogue2

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import app.training.ui.CupsProgressItem
import app.chatbot.ChatBotTaskUIModel
import org.orbitmvi.orbit.compose.collectAsState
import colors.AppColors
import app.ui.PrimaryButton
import org.letmespeak.R

/**
 * A Float read as dp in two places: it is the button's bottom gap, and it is added to the button
 * height so the sheet spacer clears both.
 */
internal val cardPadding = 16f

@Composable
internal fun ChatBotDialogueStartScreen(viewModel: ChatBotDialogueViewModel) {
    // Each new state emitted by the view model recomposes this screen.
    val state by viewModel.collectAsState()
    // tasksCount falls back to 0 when materials is null. Start is enabled only when no
    // conversation is in progress and there is no start-screen error.
    ChatBotDialogueContent(
        text = state.dialogue?.title.orEmpty(),
        progress = CupsProgressItem(progress = 5, cups = 1),
        maxCount = 10,
        tasksCount = state.materials?.size ?: 0,
        tasks = state.tasks,
        onOpenMaterials = viewModel::openMaterials,
        onExit = viewModel::exit,
        onStart = viewModel::startConversation,
        isProgress = state.isConversationProgress,
        isFinishEnabled = !state.isConversationProgress && state.startScreenError == null,
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ChatBotDialogueContent(
    text: String,
    progress: CupsProgressItem?,
    maxCount: Int,
    tasksCount: Int,
    tasks: List<ChatBotTaskUIModel>?,
    onOpenMaterials: () -> Unit,
    onExit: () -> Unit,
    onStart: () -> Unit,
    isProgress: Boolean = false,
    isFinishEnabled: Boolean = false,
) {
    BoxWithConstraints(modifier = Modifier.fillMaxSize().navigationBarsPadding()) {
        // Height left after the box's navigation bar padding; it bounds both the list height and
        // the peek height.
        val maxHeight = maxHeight
        // The sheet starts collapsed, so at first only the peek height is visible.
        val scaffoldState = rememberBottomSheetScaffoldState(
            bottomSheetState = rememberBottomSheetState(BottomSheetValue.Collapsed),
        )
        val density = LocalDensity.current
        // IntSize.Zero means the button has not been measured yet.
        val buttonSize = remember { mutableStateOf(IntSize.Zero) }
        // Falls back to a default height until the button has been measured
        val buttonHeight = remember(buttonSize.value, density) {
            (if (buttonSize.value != IntSize.Zero) {
                // Pixels are converted with the current density. A measured 48dp button gives 48 +
                // 16 = 64dp; before measurement the value is 56 + 16 = 72dp.
                with(density) { buttonSize.value.height.toDp() }
            } else {
                56.dp
            }) + cardPadding.dp
        }
        val sheetSize = remember { mutableStateOf(IntSize.Zero) }
        // This stays 0dp until the sheet content reports its first size, so the sheet peeks 0dp on
        // the first frame.
        val sheetHeight = remember(sheetSize.value, density) {
            with(density) { sheetSize.value.height.toDp() }
        }
        val scrollState = rememberScrollState()
        // derivedStateOf makes readers recompose only when the boolean flips, not on every
        // scrolled pixel.
        val isTitleVisible = remember { derivedStateOf { scrollState.value > 0 } }

        // Peek height example with maxHeight 800dp: a 500dp sheet peeks 400dp, and a 300dp sheet
        // peeks its full 300dp.
        BottomSheetScaffold(
            sheetContent = {
                BottomSheetContent(
                    expanded = isProgress,
                    tasks = tasks,
                    availableHeight = maxHeight,
                    sheetSize = sheetSize,
                    scrollState = scrollState,
                    tasksCount = tasksCount,
                    onClick = onOpenMaterials,
                    peekHeight = buttonHeight,
                )
            },
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .imePadding()
                .navigationBarsPadding(),
            scaffoldState = scaffoldState,
            topBar = {
                ConditionalText(
                    visibleState = isTitleVisible,
                    text = text,
                    onClick = onExit,
                )
            },
            sheetElevation = 0.dp,
            sheetBackgroundColor = AppColors.background,
            sheetContentColor = AppColors.background,
            // The sheet never peeks more than half of the available height
            sheetPeekHeight = if (sheetHeight > maxHeight / 2) maxHeight / 2 else sheetHeight,
            backgroundColor = AppColors.background,
        ) { paddingValues ->
            Text(text = text, modifier = Modifier.padding(paddingValues))
        }

        // Placed after the scaffold in the box, so it draws over the sheet at the bottom center.
        // Each measurement feeds buttonSize and so resizes the sheet spacer.
        PrimaryButton(
            textRes = R.string.chatbot_dialogue_start_action,
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = cardPadding.dp)
                .onSizeChanged { buttonSize.value = it }
                .align(Alignment.BottomCenter),
            enabled = isFinishEnabled,
            onClick = onStart,
        )
    }
}
