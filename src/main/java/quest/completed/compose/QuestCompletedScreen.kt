package quest.completed.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.achievement.TaskType
import app.quest.ui.QuestRewardContent
import app.ui.AppModalWrappedBottomSheetLayout
import app.ui.BottomSheetDismissHandler
import com.example.englishapp.feature.quest.completed.view.QuestCompletedViewModel
import composestate.collectSideEffect
import composestate.collectState
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QuestCompletedScreen(viewModel: QuestCompletedViewModel) {

    val coroutineScope = rememberCoroutineScope()
    val state = viewModel.collectState()
    // Skipping the partial state lets the sheet move only between hidden and fully expanded.
    val bottomSheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Show and hide are suspend calls, so they run in the composition's coroutine scope instead of
    // the event collector.
    viewModel.collectSideEffect { event ->
        when (event) {
            QuestCompletedEvent.ShownEvent -> coroutineScope.launch { bottomSheetState.show() }
            QuestCompletedEvent.HiddenEvent -> coroutineScope.launch { bottomSheetState.hide() }
        }
    }

    // Notifies the view model when the sheet gets dismissed
    BottomSheetDismissHandler(bottomSheetState) {
        viewModel.onDismiss()
    }

    AppModalWrappedBottomSheetLayout(
        modifier = Modifier.fillMaxSize(),
        sheetContent = {
            val earning = state.value.earning ?: ""
            val type = state.value.type ?: TaskType.CreateWallet

            val isFirstQuest = state.value.isFirstQuest

            QuestRewardContent(
                earning = earning,
                type = type,
                onCollectClick = viewModel::onCollectClick,
                onTipsClick = viewModel::onTipsClick,
                handleButtonPosition = viewModel::handleButtonPosition,
                isFirstQuest = isFirstQuest,
            )
        },
        sheetState = bottomSheetState,
        sheetMaxHeight = Dp.Unspecified,
        content = {
        },
    )

}
