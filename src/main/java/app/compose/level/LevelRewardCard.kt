/*
 * Shows a level badge with a column beside it. The column holds an optional line with the visa
 * count and the days label, and a progress bar below it. The bar is filled to levelProgress.
 */
package app.compose.level

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.LevelBadge
import colors.AppColors
import org.letmespeak.R
import typography.AppTypography

/** The level badge beside the level's progress; with [showLabels] the visa's days stand above the bar. */
@Composable
fun LevelRewardCard(level: Int, visa: Int, levelProgress: Float, modifier: Modifier = Modifier, showLabels: Boolean = true) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        LevelBadge(level)
        Spacer(Modifier.width(12.dp))
        Column {
            // The number comes first, then the localized days word. For example, a visa of 5 shows
            // as 5 followed by that word.
            if (showLabels) Text("$visa ${stringResource(R.string.profile_visa_days)}", color = AppColors.text, style = AppTypography.label)
            // LinearProgressIndicator takes a fraction from 0 to 1, so levelProgress is read on
            // that scale.
            LinearProgressIndicator(progress = levelProgress)
        }
    }
}
