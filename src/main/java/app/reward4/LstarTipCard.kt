package app.reward4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.quest.ui.QuestRewardScreen
import app.reward5.Reward
import e1.d_2

object LstarTipCard {
    @Composable
    fun render(
        content: Reward.QuestCompleteReward,
        modifier: Modifier = Modifier,
        onLstarTipClick: () -> Unit,
        onPosition: (d_2) -> Unit,
        onCollect: (startLstar: Int?, endLstar: Int?) -> Unit,
    ) {
        // Tapping the card passes the reward's startLstar and endLstar to onCollect unchanged;
        // either can be null, so handlers must accept missing values.
        QuestRewardScreen.QuestRewardCard(
            oldLstar = content.lstar,
            oldUsdc = content.usdc,
            usdcValue = content.usdcValue,
            type = content.type,
            onClick = { onCollect(content.startLstar, content.endLstar) },
            onLstarTipClick = onLstarTipClick,
            onPosition = onPosition,
            modifier = modifier,
            showLstarTip = content.showLstarTip,
        )
    }
}
