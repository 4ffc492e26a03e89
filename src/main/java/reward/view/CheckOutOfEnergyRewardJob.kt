/*
 * Reduces the reward state and may drop out-of-energy rewards, depending on the profiles response;
 * with zero or several profiles the list stays as it is.
 */
package reward.view

import app.reward5.Reward
import app.reward.RewardState
import com.example.englishapp.model.data.ProfilesResponse
import orbit.syntax.StoreScope
import orbit.syntax.reduce

suspend fun StoreScope<RewardState, Any>.checkOutOfEnergyRewardJob(
    response: ProfilesResponse
) {
    reduce {
        // With a single profile that has more than one slot, out-of-energy rewards are dropped
        val realRewards = if (response.profiles.size == 1) {
            val profile = response.profiles.firstOrNull()
            // A null maxSlots counts as 1. An OutOfEnergyReward at the head of the list keeps
            // every entry.
            if ((response.maxSlots ?: 1) > 1 && state.rewards.firstOrNull() !is Reward.OutOfEnergyReward) {
                state.rewards.filter { it !is Reward.OutOfEnergyReward }
            } else state.rewards
        } else {
            state.rewards
        }

        state.copy(
            rewards = realRewards
        )
    }
}
