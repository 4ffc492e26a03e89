package reward.view

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.reward.RewardAction
import app.reward.RewardState
import app.reward4.EnergyRewardCard
import app.reward4.LstarTipCard
import com.example.englishapp.feature.reward.view.component.NextReward
import app.reward4.WithdrawMoneySheet
import app.reward4.levelUpScreen
import app.reward4.outOfEnergyDialog
import app.reward4.showRewardDialog
import app.reward5.Reward
import app.ui.AppModalWrappedBottomSheetLayout
import app.ui.DisposeEffectWhenHidden
import androidx.compose.foundation.layout.navigationBarsPadding
import com.example.englishapp.feature.reward.view.RewardViewModel
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

/**
 * Root-level composable that hosts reward-flow UI and reacts to reward screen events.
 *
 * Observes [RewardAction] side effects to show or hide the sheet and renders
 * [RewardContent] inside an AppModalWrappedBottomSheetLayout.
 *
 * @param viewModel The [RewardViewModel] driving state and handling user actions.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RewardContent(
    viewModel: RewardViewModel
) {
    val coroutineScope = rememberCoroutineScope()
    // The sheet starts hidden, so nothing appears until a Claim effect arrives. Because
    // half-expansion is skipped, show() opens the sheet fully in one step.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // Each new state emitted by the view model recomposes this function with the latest value.
    val state by viewModel.collectAsState()

    DisposeEffectWhenHidden(sheetState) { viewModel.onSheetHidden() }

    viewModel.collectSideEffect { action ->
        when (action) {
            // show() and hide() suspend while the sheet animates, so they run in the remembered
            // scope, which is cancelled when RewardScreen leaves the composition.
            RewardAction.Claim -> coroutineScope.launch {
                sheetState.show()
            }

            RewardAction.Dismiss -> coroutineScope.launch {
                sheetState.hide()
            }

            else -> Unit
        }
    }

    RewardContent(
        state = state,
        sheetState = sheetState,
        onPositionChange = viewModel::onPosition,
        onCollect = viewModel::onCollect,
        onWithdrawMoney = viewModel::onWithdrawMoneyClick,
        onAction = viewModel::onAction,
        onClose = viewModel::onClose,
        onTips = viewModel::onTips,
        onLevelUp = viewModel::onLevelUpFinishListener,
        onBoost = viewModel::onBoostClick
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RewardContent(
    state: RewardState,
    sheetState: ModalBottomSheetState,
    onPositionChange: (Offset) -> Unit,
    onCollect: (value: Int?, amount: Int?) -> Unit,
    onWithdrawMoney: () -> Unit,
    onAction: () -> Unit,
    onClose: () -> Unit,
    onTips: () -> Unit,
    onLevelUp: () -> Unit,
    onBoost: () -> Unit
) {
    // The host content is empty, so this layout only carries the sheet, and state reaches the
    // panels through sheetContent.
    AppModalWrappedBottomSheetLayout(
        sheetState = sheetState,
        modifier = Modifier.navigationBarsPadding(),
        sheetMaxHeight = Dp.Unspecified,
        sheetContent = {
            RewardBottomSheet(
                state = state,
                onCollect = onCollect,
                onPositionChange = onPositionChange,
                onBoost = onBoost,
                onClose = onClose,
                onAction = onAction,
                onWithdraw = onWithdrawMoney,
                onTips = onTips,
                onLevelUp = onLevelUp
            )
        },
        content = {}
    )
}

/**
 * Renders the bottom sheet with the current reward content.
 *
 * Crossfades between reward items by observing the last entry of [RewardState.rewards]
 * and showing the panel that matches its type.
 *
 * @param state Current reward feature state.
 * @param onCollect Handler for collect actions (value and amount parameters).
 * @param onPositionChange Handler for animation position changes.
 * @param onTips Handler for tips action.
 * @param onClose Handler for close action.
 * @param onAction Handler for the main reward action.
 * @param onWithdraw Handler for withdraw money action.
 * @param onLevelUp Handler for level up action.
 * @param onBoost Handler for boost action.
 */
@Composable
fun RewardBottomSheet(
    state: RewardState,
    onCollect: (value: Int?, amount: Int?) -> Unit,
    onPositionChange: (Offset) -> Unit,
    onTips: () -> Unit,
    onClose: () -> Unit,
    onAction: () -> Unit,
    onWithdraw: () -> Unit,
    onLevelUp: () -> Unit,
    onBoost: () -> Unit,
) {
    // Only the last reward is shown. An empty list gives null, which falls through to else and
    // leaves the sheet blank. Each new last entry crossfades from the previous panel.
    Crossfade(targetState = state.rewards.lastOrNull()) { reward ->
        // Picks the panel that matches the type of the latest reward.
        when (reward) {
            is Reward.FirstReward -> {
                showRewardDialog(
                    reward = reward,
                    lstarToUsdcPrice = state.lstarToUsdPrice,
                    onPosition = onPositionChange,
                    onCollect = onCollect
                )
            }

            is Reward.SecondReward -> {
                // A null energy time renders as an empty string instead of failing.
                EnergyRewardCard.render(
                    reward = reward,
                    newEnergyTime = state.newEnergyTime ?: "",
                    onClick = onClose
                )
            }

            is Reward.NextReward -> {
                NextReward(
                    reward = reward,
                    activeProfile = state.profile,
                    onCollect = onCollect,
                    onPosition = onPositionChange,
                    onLevelUpFinishListener = onLevelUp,
                    onBoostClick = onBoost
                )
            }

            is Reward.LevelUpReward -> {
                levelUpScreen(reward = reward, onClose = onClose)
            }

            is Reward.OutOfEnergyReward -> {
                // Null times become empty strings, and the button is shown only when
                // state.isSwitch is true.
                outOfEnergyDialog(
                    newEnergyTime = state.newEnergyTime ?: "",
                    fullEnergyTime = state.fullEnergyTime ?: "",
                    profile = state.profile,
                    canSwitchCharacter = state.isSwitch,
                    onAction = onAction,
                    onClose = onClose,
                )
            }

            is Reward.CreateWalletReward -> {
                WithdrawMoneySheet(
                    content = reward,
                    onWithdrawMoneyClick = onWithdraw,
                    onClose = onClose
                )
            }

            is Reward.QuestCompleteReward -> {
                LstarTipCard.render(
                    content = reward,
                    onLstarTipClick = onTips,
                    onPosition = onPositionChange,
                    onCollect = onCollect
                )
            }
            else -> Unit
        }
    }
}
