/*
 * Renders one reward as a tappable row. RewardItem pulls the title, description, amount and
 * completion flag out of a Reward and hands them to RewardItemContent, which lays them out. The
 * row's background and status text colors animate when the completion flag changes. Unless a
 * caller overrides it, a completed row cannot be clicked and shows a blank 24dp gap where the
 * arrow would be.
 */
package compose

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.reward2.Reward
import currency.Currency as CurrencyType
import app.ui.icons.currencyIconRes
import org.letmespeak.R
import ui.quest.rewards.RewardIcon
import ui.quest.rewards.rewardDescription
import ui.quest.rewards.rewardTitle
import colors.AppColors
import typography.AppTypography

/**
 * Maps a Reward onto RewardItemContent: the title comes from rewardTitle(), the status line from
 * rewardDescription() and the amount text from item.reward. Because enabled is not passed, it
 * follows the default, which is !item.isCompleted.
 */
@Composable
fun RewardItem(
    item: Reward,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    val reward = item.rewardTitle()
    val description = item.rewardDescription()
    
    RewardItemContent(
        icon = { RewardIcon(item) },
        title = reward,
        status = description,
        reward = item.reward,
        modifier = modifier,
        isCompleted = item.isCompleted,
        onClick = onClick
    )
}

/**
 * The default for enabled is computed from the isCompleted argument of the same call, so passing
 * isCompleted = true alone makes the row unclickable and hides its arrow. Passing enabled
 * explicitly overrides this.
 */
@Composable
fun RewardItemContent(
    icon: @Composable () -> Unit,
    title: String,
    status: String,
    reward: String,
    modifier: Modifier = Modifier,
    isCompleted: Boolean = false,
    onClick: () -> Unit,
    enabled: Boolean = !isCompleted
) {
    val backgroundColor = if (isCompleted) {
        AppColors.completedCardBackground
    } else {
        AppColors.defaultBackground
    }
    
    // animateColorAsState keeps its animation state across recompositions and eases toward the new
    // target when isCompleted flips. Reading .value here makes this composable recompose on every
    // animation frame.
    val animatedBackground = animateColorAsState(
        targetValue = backgroundColor
    ).value
    
    // The caller's modifier goes first, so any size or padding it sets wraps both the rounded
    // background and the click area added after it.
    Row(
        modifier = modifier.then(
            Modifier
                .background(
                    color = animatedBackground,
                    shape = RoundedCornerShape(12.dp)
                )
                .clickable(
                    enabled = enabled,
                    onClick = onClick
                )
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Animates the status text color the same way as the background, switching palettes when
        // isCompleted changes.
        val statusColor = animateColorAsState(
            targetValue = if (isCompleted) AppColors.completedStatusText else AppColors.statusText
        ).value
        
        Spacer(modifier = Modifier.width(16.dp))
        
        // Icon
        Box(modifier = Modifier.padding(vertical = 20.dp)) {
            icon()
        }
        
        Spacer(modifier = Modifier.width(12.dp))
        
        // Title and status column
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 12.dp)
        ) {
            // Title
            Text(
                text = title,
                color = AppColors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTypography.itemTitle
            )
            
            Spacer(modifier = Modifier.height(4.dp))
            
            // Status
            Text(
                text = status,
                color = statusColor,
                maxLines = 1,
                style = AppTypography.itemStatus
            )
        }
        
        Spacer(modifier = Modifier.width(16.dp))
        
        // Reward
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = reward,
                color = AppColors.textPrimary,
                style = AppTypography.itemReward
            )
            
            Spacer(modifier = Modifier.width(2.dp))
            
            // Always shows the LSTAR currency icon, whatever the reward. Its null
            // contentDescription leaves it out of accessibility output.
            Image(
                painter = painterResource(currencyIconRes(CurrencyType.LSTAR)),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
        }
        
        Spacer(modifier = Modifier.width(4.dp))
        
        // Arrow only while the item can be clicked
        if (enabled) {
            Icon(
                painter = painterResource(R.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AppColors.arrowTint
            )
        } else {
            // Keeps the same 24dp footprint as the arrow, so the amount lines up in enabled and
            // disabled rows alike.
            Spacer(modifier = Modifier.size(24.dp))
        }
        
        Spacer(modifier = Modifier.width(8.dp))
    }
}
