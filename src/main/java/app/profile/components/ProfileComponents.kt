/*
 * Three stateless pieces of the profile screen: the character header, the quest list and a pager's
 * dot indicator. Each draws only from its parameters and reports taps through the callbacks it is
 * given. The caller owns all state, including the PagerState the dots follow.
 */
package app.profile.components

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
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.reward2.Reward
import coil.compose.AsyncImage
import compose.RewardItem
import colors.AppColors
import org.letmespeak.R
import typography.AppTypography

/**
 * The character's card on the profile: avatar, name, level with the XP still needed, energy and
 * the days left on the visa.
 */
@Composable
fun ProfileHeader(
    avatar: Any?,
    level: Int,
    nickname: String?,
    xpToNextLevel: Int,
    levelProgress: Float,
    energy: Int,
    visaDaysLeft: Int,
    levelTitle: String?,
    modifier: Modifier = Modifier,
    isRegistered: Boolean,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Coil loads the avatar from whatever model is passed and clips it to a 64 dp circle.
        AsyncImage(avatar, contentDescription = null, modifier = Modifier.size(64.dp).clip(CircleShape))
        Spacer(Modifier.width(16.dp))
        // weight(1f) lets the text column take the width the avatar and spacer leave.
        Column(Modifier.weight(1f)) {
            // A null nickname or level title renders as an empty string.
            Text(nickname ?: "", color = AppColors.textPrimary, style = AppTypography.cardTitle)
            // Only unregistered users get the guest caption under the name.
            if (!isRegistered) {
                Text(stringResource(R.string.profile_guest), color = AppColors.textSecondary, style = AppTypography.caption)
            }
            Spacer(Modifier.height(4.dp))
            Text(stringResource(R.string.profile_level, level, levelTitle ?: ""), color = AppColors.textPrimary, style = AppTypography.body)
            // levelProgress is the bar's fraction from 0 to 1; for example, 0.25 fills a quarter.
            LinearProgressIndicator(progress = levelProgress, modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp))
            Text(stringResource(R.string.profile_xp_to_next_level, xpToNextLevel), color = AppColors.textSecondary, style = AppTypography.caption)
            Spacer(Modifier.height(4.dp))
            // Energy and visa days share one formatted string, passed in that order.
            Text(stringResource(R.string.profile_energy_and_visa, energy, visaDaysLeft), color = AppColors.textPrimary, style = AppTypography.caption)
        }
    }
}

/**
 * The quests on the profile, each row (title, progress, reward) opening the quest's sheet, with a button for the whole list.
 */
@Composable
fun QuestsSection(
    quests: List<Reward>,
    modifier: Modifier = Modifier,
    onQuestClick: (Reward) -> Unit,
    onShowAllClick: () -> Unit,
) {
    Column(modifier = modifier) {
        Text(stringResource(R.string.profile_quests_title), color = AppColors.textPrimary, style = AppTypography.title)
        // Each quest becomes a RewardItem whose tap passes that same quest back.
        quests.forEach { quest ->
            RewardItem(quest, Modifier.fillMaxWidth().padding(vertical = 4.dp)) { onQuestClick(quest) }
        }
        // The show-all text is the tap target. clickable comes before padding, so the padded area
        // also reacts.
        Text(
            stringResource(R.string.profile_show_all_quests_button),
            color = AppColors.textPrimary,
            style = AppTypography.button,
            modifier = Modifier.clickable(onClick = onShowAllClick).padding(vertical = 12.dp),
        )
    }
}

/**
 * One dot a page, the current one in [activeColor].
 */
@Composable
fun HorizontalPagerIndicator(
    pagerState: PagerState,
    pageCount: Int,
    modifier: Modifier = Modifier,
    activeColor: Color,
    inactiveColor: Color,
    indicatorWidth: Dp,
) {
    // indicatorWidth is both each dot's diameter and the gap between dots; for example, 8 dp gives
    // 8 dp dots set 8 dp apart.
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(indicatorWidth)) {
        // pageCount, not the pager, decides how many dots appear; the dot at currentPage takes
        // activeColor.
        repeat(pageCount) { page ->
            Box(
                Modifier.size(indicatorWidth)
                    .background(if (page == pagerState.currentPage) activeColor else inactiveColor, CircleShape)
            )
        }
    }
}
