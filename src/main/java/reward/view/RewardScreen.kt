/*
 * Bridges view-model state to the coin reward animation. The collected state feeds
 * rememberCoinAnimationState, and each animation phase reports its end back to the matching
 * view-model callback.
 */
package reward.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import app.reward4.CoinRewardSection
import app.reward4.rememberCoinAnimationState
import com.example.englishapp.feature.reward.view.RewardViewModel
import composestate.collectState

@Composable
internal fun RewardScreen(viewModel: RewardViewModel) {
    val state by viewModel.collectState()

    val animationState = rememberCoinAnimationState(
        x = state.x,
        y = state.y,
        count = state.count,
        start = state.start,
        end = state.end,
        isShowResult = state.isShowResult,
        isAnimateCoin = state.isAnimateCoin,
        isAnimateLstar = state.isAnimateLstar,
        isAnimateResultCoin = state.isAnimateResultCoin,
    )

    // These lambdas only forward to the view model. Any state it then changes comes back through
    // collectState as new inputs for the animation state.
    CoinRewardSection(
        state = animationState,
        onStartLstarFinishedListener = { viewModel.onStartLstarFinishedListener() },
        onEndLstarFinishedListener = { viewModel.onEndLstarFinishedListener() },
        onResultFinishedListener = { viewModel.onResultFinishedListener() },
        onLstarFinishedListener = { viewModel.onLstarFinishedListener() },
        onShowResultFinishedListener = { viewModel.onShowResultFinishedListener() },
    )
}
