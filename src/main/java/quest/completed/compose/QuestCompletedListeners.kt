package quest.completed.compose

import app.reward4.CoinAnimationState
import app.reward4.CoinRewardSection
import app.reward4.rememberCoinAnimationState
import androidx.compose.runtime.Composable
import com.example.englishapp.feature.quest.completed.view.QuestCompletedViewModel
import composestate.collectState

/**
 * Derives the coin-animation state from the view model state and reports each finished animation
 * stage back to the view model.
 */
@Composable
fun BindListeners(viewModel: QuestCompletedViewModel) {
    val state = viewModel.collectState()
    // Rebuilt from the latest state on each recomposition, so every field here follows the view
    // model.
    val coinState : CoinAnimationState = rememberCoinAnimationState(
        xFinish = state.value.x,
        yFinish = state.value.y,
        count = state.value.count,
        start = state.value.start,
        end = state.value.end,
        showResult = state.value.isShowResult,
        isCoinAmimate = state.value.isAnimateCoin,
        isLstarAmimate = state.value.isAnimateLstar,
        isResultLstarAmimate = state.value.isAnimateResultCoin,
    )

    CoinRewardSection(
        state = coinState,
        onStartLstarFinished = viewModel::onStartLstarFinishedListener,
        onEndLstarFinished = viewModel::onEndLstarFinishedListener,
        onLstarFinished = viewModel::onLstarFinishedListener,
        onResultLstarFinished = viewModel::onResultFinishedListener,
        onShowResultFinished = viewModel::onShowResultFinishedListener,
    )
}
