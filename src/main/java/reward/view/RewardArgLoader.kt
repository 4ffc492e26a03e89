package reward.view

import androidx.lifecycle.SavedStateHandle
import app.reward3.RewardArg

/**
 * Retrieves the [RewardArg] from SavedStateHandle under key "arg_reward".
 *
 * @throws IllegalArgumentException if the argument is missing from SavedStateHandle
 * @property savedStateHandle Source of saved state/arguments
 */
class RewardArgLoader(
    private val savedStateHandle: SavedStateHandle
) : () -> RewardArg {
    /**
     * A missing or null "arg_reward" entry throws IllegalArgumentException instead of returning
     * null.
     */
    override operator fun invoke(): RewardArg = requireNotNull(savedStateHandle.get<RewardArg>("arg_reward"))
}
