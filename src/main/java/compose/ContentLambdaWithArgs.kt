/*
 * Captures a Reward, a Modifier and a click callback so that invoking the object during
 * composition renders RewardItem with all three.
 */
package compose

import androidx.compose.runtime.Composable
import app.reward2.Reward
import androidx.compose.ui.Modifier

class ContentLambdaWithArgs(
    private val content: Reward,
    private val modifier: Modifier,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        RewardItem(content, modifier, onClick)
    }
}
