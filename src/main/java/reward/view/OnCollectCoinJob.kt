/*
 * Handles coin collection. Equal amounts skip the animation and end the screen. Otherwise state
 * records the counter range and shows the result only once, then a coin drop plays after one
 * second.
 */
package reward.view

import com.example.englishapp.feature.reward.view.RewardViewModel
import app.reward.RewardState
import kotlinx.coroutines.delay
import orbit.syntax.StoreScope
import orbit.syntax.collectLatestIn
import orbit.syntax.reduce

suspend fun StoreScope<RewardState, Any>.onCollectCoinJob(
    amount: Int,
    oldAmount: Int,
    viewModel: RewardViewModel,
) {
    if (amount == oldAmount) {
        viewModel.collectLatestIn { onEndJob(viewModel) }
        return
    }

    if (state.isShowResult) return

    reduce {
        state.copy(
            start = amount,
            end = oldAmount,
            isShowResult = true,
        )
    }
    delay(1000)
    viewModel.rewardLogic.playCoinDrop()
}
