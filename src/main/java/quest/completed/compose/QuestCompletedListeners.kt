/*
 * Turns view-model state into the coin-reward animation and reports each animation phase back to
 * the view model. The view model's collected state supplies coordinates, coin count, start and end
 * values and several flags that build the animation state. CoinRewardSection runs the animation
 * and calls one listener per finished phase. Each listener forwards to the view model, which can
 * then update state and start the next phase.
 */
package quest.completed.compose

import app.reward4.CoinAnimationState
import app.reward4.CoinRewardSection
import app.reward4.rememberCoinAnimationState
import androidx.compose.runtime.Composable
import com.example.englishapp.feature.quest.completed.view.QuestCompletedViewModel
import composestate.collectState

@Composable
fun BindListeners(viewModel: QuestCompletedViewModel) {
    // Every field read from this state below makes this composable recompose when that field
    // changes.
    val state = viewModel.collectState()
    val coinState : CoinAnimationState = rememberCoinAnimationState(
        x = state.value.x,
        y = state.value.y,
        count = state.value.count,
        start = state.value.start,
        end = state.value.end,
        isShowResult = state.value.isShowResult,
        isAnimateCoin = state.value.isAnimateCoin,
        isAnimateLstar = state.value.isAnimateLstar,
        isAnimateResultCoin = state.value.isAnimateResultCoin,
    )

    // Each callback only forwards the finished phase to the view model and holds no animation
    // logic of its own.
    CoinRewardSection(
        state = coinState,
        onStartLstarFinishedListener = { viewModel.onStartLstarFinishedListener() },
        onEndLstarFinishedListener = { viewModel.onEndLstarFinishedListener() },
        onLstarFinishedListener = { viewModel.onLstarFinishedListener() },
        onResultFinishedListener = { viewModel.onResultFinishedListener() },
        onShowResultFinishedListener = { viewModel.onShowResultFinishedListener() },
    )
}
