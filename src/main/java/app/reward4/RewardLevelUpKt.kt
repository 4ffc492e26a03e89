/*
 * Builds the level-up screen as a centered column: a shield animation with the new level drawn
 * over it, a title and description, a card listing the skills, a tip row and a continue button.
 * levelUpScreen calls rewardItem once for each entry of reward.skills, in list order. Each
 * rewardItem row shows an icon, a title, an optional gain and the total.
 */
package app.reward4

import app.ui.ToggleButton
import colors.AppColors
import typography.AppTypography

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.reward5.Reward.LevelUpReward
import app.reward5.SkillsItem
import org.letmespeak.R
import app.ui.AppDivider
import app.ui.AppLottie
import reward.view.rewardCardColor

/**
 * Level-up reward: the new level, the changed skills, a tip and a continue button.
 */
@Composable
fun levelUpScreen(
    reward: LevelUpReward,
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) = Column(
    modifier = modifier.padding(top = 40.dp),
    horizontalAlignment = Alignment.CenterHorizontally
) {
    // The Box centres both children on the same spot. The level text is declared after the
    // animation, so it is drawn on top of it.
    Box(contentAlignment = Alignment.Center) {
        // With iterations set to 1, the shield animation plays once and does not loop.
        AppLottie(
            modifier = Modifier.size(250.dp, 120.dp),
            rawRes = R.raw.reward_xp_shield,
            iterations = 1
        )
        // The shadow is offset 6 px right and 6 px down with a 0.1 blur radius, which gives the
        // level number a nearly hard drop shadow.
        Text(
            text = reward.level.toString(),
            color = AppColors.textPrimary,
            style = AppTypography.title.copy(
                shadow = Shadow(AppColors.shadow, Offset(6f, 6f), 0.1f)
            )
        )
    }
    Spacer(Modifier.height(24.dp))
    Text(
        text = stringResource(R.string.reward_level_up_title),
        color = AppColors.accent,
        textAlign = TextAlign.Center,
        style = AppTypography.heading
    )
    Spacer(Modifier.height(4.dp))
    Text(
        text = stringResource(R.string.reward_level_up_description),
        color = AppColors.accent,
        textAlign = TextAlign.Center,
        style = AppTypography.body
    )
    
    Spacer(Modifier.height(24.dp))
    Column(
        modifier = Modifier
            .background(rewardCardColor, RoundedCornerShape(12.dp))
            .padding(vertical = 4.dp)
    ) {
        // Dividers go only between rows. For three skills, lastIndex is 2, so dividers follow
        // indices 0 and 1. An empty list leaves a card with only its 4 dp vertical padding.
        reward.skills.forEachIndexed { index, item ->
            rewardItem(item)
            // Divider between items, none after the last one
            if (index != reward.skills.lastIndex) {
                AppDivider(Modifier.padding(horizontal = 16.dp))
            }
        }
    }
    
    Spacer(Modifier.height(24.dp))
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.tipsBackground, RoundedCornerShape(12.dp))
            .padding(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription marks the tip icon as decorative, so accessibility services
        // skip it.
        Image(
            painter = painterResource(R.drawable.ic_tips),
            contentDescription = null
        )
        Spacer(Modifier.width(12.dp))
        Text(
            text = stringResource(R.string.reward_level_up_tips),
            color = AppColors.accent,
            style = AppTypography.body
        )
    }
    
    Spacer(Modifier.height(28.dp))
    // The continue button reuses onClose, so this screen has no separate continue callback.
    ToggleButton(
        R.string.common_continue,
        onClick = onClose
    )
}

/**
 * Draws one skill row with 16 dp horizontal and 10 dp vertical padding. The title and icon are
 * resource ids read from the item.
 */
@Composable
internal fun rewardItem(
    item: SkillsItem
) = Row(
    modifier = Modifier.padding(16.dp, 10.dp),
    verticalAlignment = Alignment.CenterVertically
) {
    Image(
        painter = painterResource(item.icon),
        contentDescription = null,
        modifier = Modifier.size(20.dp)
    )
    Spacer(Modifier.width(12.dp))
    Text(
        text = stringResource(item.title),
        color = AppColors.accent,
        style = AppTypography.caption
    )
    // The gain appears only when it is non-zero. For example, different = 3 shows "+3" between the
    // title and the total, and 0 hides both the spacer and the text.
    if (item.different != 0) {
        Spacer(Modifier.width(8.dp))
        Text(
            text = "+" + item.different,
            color = AppColors.textSecondary,
            style = AppTypography.subtitle
        )
    }
    // The weighted spacer takes up all leftover width, which pushes the total to the right edge of
    // the row.
    Spacer(Modifier.weight(1f))
    Text(
        text = item.total.toString(),
        color = AppColors.accent,
        style = AppTypography.subtitle
    )
}
