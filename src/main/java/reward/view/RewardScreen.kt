package reward.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import app.reward4.CoinRewardSection
import app.reward4.rememberCoinAnimationState
import com.example.englishapp.feature.reward.view.RewardViewModel
import composestate.collectState

@Composable
internal fun RewardScreen(viewModel: RewardViewModel) {
    // Delegated read, so this screen recomposes each time the view model publishes a new state.
    val state by viewModel.collectState()

    // Rebuilt from the current state values on every recomposition that changes them.
    val animationState = rememberCoinAnimationState(
        xOffset = state.x,
        yOffset = state.y,
        coinCount = state.count,
        coinStart = state.start,
        coinEnd = state.end,
        isShowResult = state.isShowResult,
        coinAnimate = state.isAnimateCoin,
        lstarAnimate = state.isAnimateLstar,
        resultAnimate = state.isAnimateResultCoin,
    )

    // Each animation phase reports completion back to the view model, which advances the state
    // that drives the next phase.
    CoinRewardSection(
        coinRewardAnimationState = animationState,
        onStartLstarFinishedListener = { viewModel.onStartLstarFinishedListener() },
        onEndLstarFinishedListener = { viewModel.onEndLstarFinishedListener() },
        onResultFinishedListener = { viewModel.onResultFinishedListener() },
        onLstarFinishedListener = { viewModel.onLstarFinishedListener() },
        onShowResultFinishedListener = { viewModel.onShowResultFinishedListener() },
    )
}
