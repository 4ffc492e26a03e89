/*
 * Builds a profile quests section: a header with a show-all link, then a rounded card that lists
 * rewards as quest rows separated by dividers. Each row's background, description color,
 * clickability and trailing arrow depend on whether the reward is completed, and the two color
 * changes are animated. QuestList hands each row a callback bound to that row's reward, and
 * ShowAllButton passes the header link tap to the caller.
 */
package app.compose.wrappers

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import cards.rewardCardColor
import colors.AppColors
import currency.Currency
import dividers.HorizontalDivider
import icons.currencyIcon
import org.letmespeak.R
import app.reward2.Reward
import rewards.RewardIcon
import rewards.rewardDescription
import rewards.rewardTitle
import typography.AppTypography

@Composable
fun QuestItem(quest: Reward, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Animates toward the completed or active card color when completion changes, so the
    // background fades instead of switching at once.
    val backgroundColor = animateColorAsState(
        if (quest.isCompleted()) AppColors.completedCard else AppColors.activeCard
    ).value
    Row(
        modifier = modifier
            .background(backgroundColor, RoundedCornerShape(12.dp))
            .clickable(enabled = !quest.isCompleted(), onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Animated the same way as the background and read through value in the description Text
        // below.
        val descriptionColor = animateColorAsState(
            if (quest.isCompleted()) AppColors.muted else AppColors.secondary
        )

        Spacer(Modifier.width(16.dp))

        Box(modifier = Modifier.padding(vertical = 16.dp)) {
            RewardIcon(quest)
        }

        Spacer(Modifier.width(12.dp))

        // weight(1f) gives this column all width left over after the icon, amount and trailing
        // elements, so a long title is ellipsized after two lines instead of pushing the amount
        // out of the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = quest.rewardTitle(),
                color = AppColors.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTypography.itemTitle
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = quest.rewardDescription(),
                color = descriptionColor.value,
                maxLines = 1,
                style = AppTypography.itemDescription
            )
        }

        Spacer(Modifier.width(16.dp))

        // The amount is always paired with the fixed LSTAR currency icon, whatever the reward is.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = quest.rewardAmount(),
                color = AppColors.primary,
                style = AppTypography.amount
            )
            Spacer(Modifier.width(2.dp))
            Image(
                painter = painterResource(id = currencyIcon(Currency.LSTAR)),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
        }

        // Only unfinished quests show the arrow, which matches their being the only clickable
        // rows.
        if (!quest.isCompleted()) {
            Spacer(Modifier.size(4.dp))
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AppColors.iconTint
            )
        } else {
            // 28 dp equals the 4 dp spacer plus the 24 dp arrow, so amounts stay in the same
            // column whether or not a row shows the arrow.
            Spacer(Modifier.width(28.dp))
        }

        Spacer(Modifier.width(16.dp))
    }
}

@Composable
fun QuestList(quests: List<Reward>, modifier: Modifier = Modifier, onClick: (Reward) -> Unit, onShowAllClick: () -> Unit) {
    Column(
        modifier = modifier
            .fillMaxWidth()
    ) {

        ShowAllButton(
            modifier = Modifier.fillMaxWidth(),
            onShowAllClick = onShowAllClick
        )

        Spacer(Modifier.height(12.dp))

        Column(
            modifier = Modifier
                .background(rewardCardColor, RoundedCornerShape(16.dp))
        ) {
            // Dividers go only between rows: with three quests, indexes 0 and 1 get a divider and
            // index 2 (lastIndex) does not. An empty list leaves the card with no rows. Each row's
            // lambda captures its own quest, so onClick receives the reward that was tapped.
            quests.forEachIndexed { index, quest ->
                QuestItem(quest) { onClick(quest) }
                if (index != quests.lastIndex) {
                    HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp))
                }
            }
        }
    }
}

@Composable
fun ShowAllButton(modifier: Modifier = Modifier, onShowAllClick: () -> Unit) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.profile_quests_title),
            color = AppColors.primary,
            maxLines = 1,
            style = AppTypography.sectionTitle
        )
        // The weighted spacer pushes the link to the right edge, and the fixed 8 dp spacer keeps a
        // minimum gap from the title.
        Spacer(Modifier.weight(1f))
        Spacer(Modifier.width(8.dp))
        // Only the link text is clickable, not the whole header row.
        Row(
            modifier = Modifier
                .clickable(onClick = onShowAllClick),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.profile_show_all_quests_button),
                color = AppColors.accent,
                maxLines = 1,
                style = AppTypography.link
            )
        }
    }
}
