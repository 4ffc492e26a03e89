/*
 * Shows the quest reward in a modal bottom sheet whose visibility is driven by one-off events from
 * the view model. ShownEvent opens the sheet and HiddenEvent closes it. Both run in a
 * composition-bound coroutine scope, because show and hide suspend while the sheet animates. When
 * the sheet ends up hidden, the view model is told through onDismiss. The sheet content renders
 * the reward with fallbacks for missing state. It also forwards the collect click, the tip click
 * and the root-relative position reported through onPosition.
 */
package quest.completed.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.achievement.TaskType
import app.quest.ui.QuestRewardContent
import app.ui.AppModalWrappedBottomSheetLayout
import app.ui.DisposeEffectWhenHidden
import com.example.englishapp.feature.quest.completed.view.QuestCompletedViewModel
import composestate.collectSideEffect
import composestate.collectState
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun QuestCompletedScreen(viewModel: QuestCompletedViewModel) {

    // This scope is cancelled when the composable leaves the composition, which also stops any
    // sheet animation still running.
    val coroutineScope = rememberCoroutineScope()
    val state = viewModel.collectState()
    // The sheet starts hidden, and skipping the half-expanded state means show() goes straight to
    // fully expanded.
    val bottomSheetState: ModalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)

    viewModel.collectSideEffect { event ->
        when (event) {
            // The event handler itself is not a coroutine, so the suspending show and hide calls
            // must be launched.
            QuestCompletedEvents.ShownEvent -> coroutineScope.launch { bottomSheetState.show() }
            QuestCompletedEvents.HiddenEvent -> coroutineScope.launch { bottomSheetState.hide() }
        }
    }

    // Notifies the view model when the sheet gets dismissed
    DisposeEffectWhenHidden(bottomSheetState) {
        viewModel.onDismiss()
    }

    AppModalWrappedBottomSheetLayout(
        modifier = Modifier.fillMaxSize(),
        sheetContent = {
            val earning = state.value.earning ?: ""
            val type = state.value.type ?: TaskType.CreateWallet

            val isFirstQuest = state.value.isFirstQuest

            QuestRewardContent(
                earnings = earning,
                questType = type,
                onActionClick = { viewModel.onCollectClick() },
                onLstarTipClick = viewModel::onTipsClick,
                onPosition = { viewModel.handleButtonPosition(it.positionInRoot()) },
                showLstarTip = isFirstQuest,
            )
        },
        sheetState = bottomSheetState,
        sheetMaxHeight = Dp.Unspecified,
        content = {
        },
    )

}
