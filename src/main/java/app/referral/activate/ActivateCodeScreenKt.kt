/*
 * Collects the view model's state and copies its coin-animation fields into a remembered coin
 * animation state, then renders CoinRewardSection from it. Because state is read through
 * delegation, each state change recomposes this function and passes the new positions, count and
 * flags along.
 */
package app.referral.activate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import app.reward4.CoinRewardSection
import app.reward4.rememberCoinAnimationState
import com.example.englishapp.feature.referral.activate.ActivateCodeViewModel
import composestate.collectState

@Composable
fun ActivateCodeScreen(viewModel: ActivateCodeViewModel) {
    val state by viewModel.collectState()

    val coinState = rememberCoinAnimationState(
        x = state.x,
        y = state.y,
        count = state.count,
        start = state.start,
        end = state.end,
        isShowResult = state.isShowResult,
        isAnimateCoin = state.isAnimateCoin,
        isAnimateLstar = state.isAnimateLstar,
        isAnimateResultCoin = state.isAnimateResultCoin
    )

    // Each finished listener is a bound reference to the view model, so every animation stage
    // reports its completion back to it.
    CoinRewardSection(
        state = coinState,
        onStartLstarFinishedListener = viewModel::onStartLstarFinishedListener,
        onEndLstarFinishedListener = viewModel::onEndLstarFinishedListener,
        onResultFinishedListener = viewModel::onResultFinishedListener,
        onLstarFinishedListener = viewModel::onLstarFinishedListener,
        onShowResultFinishedListener = viewModel::onShowResultFinishedListener
    )
}
