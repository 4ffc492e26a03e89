/*
 * Hides the reward view: with rewards in state, it snapshots them, runs handleRewardsJob on them
 * in a nested intent and posts RewardAction.Dismiss; with none it does nothing.
 */
package reward.view

import com.example.englishapp.feature.reward.view.RewardViewModel
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import app.reward.RewardAction

internal fun RewardViewModel.onHidden() {
    intent {
        if (state.rewards.isEmpty()) {
            return@intent
        }

        // toList makes a copy, so later state changes cannot alter the list passed on.
        val oldRewards = state.rewards.toList()
        val hasReward = oldRewards.isNotEmpty()
        if (hasReward) {
            intent {
                handleRewardsJob(oldRewards, this@onHidden)
            }
            postSideEffect(RewardAction.Dismiss)
        } else {
            reduce {
                state.copy(isHidden = true)
            }
            postSideEffect(RewardAction.Claim)
        }
    }
}
