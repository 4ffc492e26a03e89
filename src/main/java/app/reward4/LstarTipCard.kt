/*
 * Adapts a completed-quest reward into the arguments for QuestRewardCard. It maps the reward's
 * fields one to one and converts the card's layout coordinates into a root-relative position for
 * the onPosition callback.
 */
package app.reward4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.positionInRoot
import app.quest.ui.QuestRewardCard
import app.reward5.Reward

object LstarTipCard {
    @Composable
    fun render(
        content: Reward.QuestCompleteReward,
        modifier: Modifier = Modifier,
        onLstarTipClick: () -> Unit,
        onPosition: (Offset) -> Unit,
        onCollect: (startLstar: Int?, endLstar: Int?) -> Unit,
    ) {
        QuestRewardCard(
            earnings = content.lstar,
            usdc = content.usdc,
            usdcValue = content.usdcValue,
            questType = content.type,
            onActionClick = { onCollect(content.startLstar, content.endLstar) },
            onLstarTipClick = onLstarTipClick,
            onPosition = { onPosition(it.positionInRoot()) },
            modifier = modifier,
            showLstarTip = content.isLSTARTipVisible,
        )
    }
}
