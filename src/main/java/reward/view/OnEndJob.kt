/*
 * Waits one second when isAnimateCoin is set, then sets isClosing, which onDestroyJob reads to
 * send the close result, and exits.
 */
package reward.view

import com.example.englishapp.feature.reward.view.RewardViewModel
import app.reward.RewardState
import kotlinx.coroutines.delay
import orbit.syntax.StoreScope
import orbit.syntax.reduce

suspend fun StoreScope<RewardState, Any>.onEndJob(
    viewModel: RewardViewModel,
) {
    if (state.isAnimateCoin) {
        delay(1000)
    }
    reduce {
        state.copy(
            isClosing = true
        )
    }
    viewModel.rewardAccessor.exit()
}
