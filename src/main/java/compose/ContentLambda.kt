/*
 * Wraps a Reward in a callable object that renders RewardIcon when it is invoked during
 * composition.
 */
package compose

import androidx.compose.runtime.Composable
import app.reward2.Reward
import ui.quest.rewards.RewardIcon

class ContentLambda(private val content: Reward) {
    @Composable
    operator fun invoke() {
        RewardIcon(content)
    }
}
