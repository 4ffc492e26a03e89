package app.referral.activate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import app.reward4.CoinRewardSection
import app.reward4.rememberCoinAnimationState
import com.example.englishapp.feature.referral.activate.ActivateCodeViewModel
import composestate.collectState

@Composable
fun ActivateCodeScreen(viewModel: ActivateCodeViewModel) {
    // Delegated read: each state change recomposes and feeds new values to the animation.
    val state by viewModel.collectState()

    // Position, start count and sizes come from state, as do the flags for each stage.
    val coinState = rememberCoinAnimationState(
        xPosQuest = state.x,
        yPosQuest = state.y,
        startCount = state.count,
        dpSizeF = state.start,
        dpSizeB = state.end,
        isShowResult = state.isShowResult,
        endAnimCallback = state.isAnimateCoin,
        changeResultCallback = state.isAnimateLstar,
        finishAnimCallback = state.isAnimateResultCoin
    )

    // The end of every animation stage goes to its own view model listener; none is handled here.
    CoinRewardSection(
        animationState = coinState,
        onStartAnimationFinished = viewModel::onStartLstarFinishedListener,
        onEndAnimationFinished = viewModel::onEndLstarFinishedListener,
        onResultAnimationFinished = viewModel::onResultFinishedListener,
        onChangeResultCallback = viewModel::onLstarFinishedListener,
        onShowResultCallback = viewModel::onShowResultFinishedListener
    )
}
