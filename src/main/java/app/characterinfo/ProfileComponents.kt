/*
 * Builds the character properties card in Jetpack Compose. ProfileStats puts a title above a
 * rounded card whose rows are ProfileItem entries (icon, capitalized label, value pushed to the
 * right), separated by ProfileDivider lines. Talent is shown as a plain number, while learnability
 * and rewards go through a percent string resource. The rewards row and its divider appear only
 * when showRewards is true.
 */
package app.characterinfo

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import colors.AppColors
import typography.AppTypography
import org.letmespeak.R
import reward.view.rewardCardColor
import ui.drawing.Indicator
import java.util.Locale

@Composable
fun ProfileItem(@DrawableRes icon: Int, @StringRes title: Int, value: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // A null contentDescription leaves the icon decorative, so the label text alone describes
        // the row.
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = stringResource(title).replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() },
            color = AppColors.text,
            style = AppTypography.bodyMedium
        )
        // The weighted spacer takes all leftover width and pushes the value to the right edge. The
        // fixed 12dp spacer after it keeps a minimum gap when the label and value fill the row.
        Spacer(modifier = Modifier.weight(1f))
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = value,
            color = AppColors.text,
            style = AppTypography.bodyLarge
        )
    }
}

@Composable
fun ProfileDivider() {
    // The 16dp horizontal inset matches the horizontal padding of ProfileItem, so the line spans
    // the same width as the row content.
    Indicator(modifier = Modifier.padding(horizontal = 16.dp))
}

@Composable
fun ProfileStats(talent: Int, learnability: Int, rewards: Int, modifier: Modifier = Modifier, showRewards: Boolean = true) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = stringResource(R.string.my_character_properties_title),
            color = AppColors.text,
            style = AppTypography.titleLarge,
        )
        Spacer(modifier = Modifier.height(12.dp))
        Column(
            modifier = Modifier
                .background(
                    rewardCardColor,
                    RoundedCornerShape(16.dp)
                ),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            ProfileItem(R.drawable.ic_talent, R.string.profile_talent, talent.toString())
            ProfileDivider()
            // Unlike talent, the integer is used as the format argument of the percent resource
            // instead of being shown as it is.
            ProfileItem(R.drawable.ic_learnability, R.string.profile_learning_speed, stringResource(R.string.percent, learnability))
            // The divider sits inside the condition, so hiding rewards leaves no trailing divider
            // at the bottom of the card.
            if (showRewards) {
                ProfileDivider()
                ProfileItem(R.drawable.ic_reward_20, R.string.profile_rewards, stringResource(R.string.percent, rewards))
            }
        }
    }
}
