/*
 * Shows a daily reward: the amount as given text, the currency's 16 dp icon right after it, and a
 * localized caption below. The caller chooses both text styles and the column's horizontal
 * alignment, so the same card can sit left-aligned or centered.
 */
package app.compose.wrappers

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import colors.AppColors
import currency.Currency
import currencyicons.iconDrawable
import org.letmespeak.R
import typography.AppTypography

// DailyRewardCard, moved here from ProfileComposables.kt (the character screen shows it; the rest of
// that file is not in the build yet).

@Composable
fun DailyRewardCard(
    dailyReward: String,
    currency: Currency,
    modifier: Modifier = Modifier,
    rewardTextStyle: TextStyle = AppTypography.rewardValue,
    titleTextStyle: TextStyle = AppTypography.rewardCaption,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start
) {
    // The alignment places the row and the caption within the column. The column is as wide as its
    // widest child unless the modifier sizes it.
    Column(modifier = modifier, horizontalAlignment = horizontalAlignment) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                dailyReward,
                color = AppColors.text,
                style = rewardTextStyle,
            )
            Spacer(Modifier.width(2.dp))
            // contentDescription is null, so screen readers skip the icon and read the amount
            // without its currency.
            Image(
                painterResource(currency.iconDrawable),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
            )
        }
        // The 2 dp gap matches the one between the amount and the icon, keeping the card compact.
        Spacer(Modifier.height(2.dp))
        Text(
            stringResource(R.string.profile_character_daily_reward_title),
            color = AppColors.text,
            style = titleTextStyle,
        )
    }
}
