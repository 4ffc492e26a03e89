/*
 * Orbit step that reduces RewardState to set isAnimateLstar to true, leaving every other field
 * unchanged.
 */
package reward.view

import app.reward.RewardState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<RewardState, Any>.rewardStartListenerCoroutine() {
    reduce {
        state.copy(
            isAnimateLstar = true
        )
    }
}
