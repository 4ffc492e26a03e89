/*
 * Renders a level reward. LevelRewardCard places an optional large LevelBadge beside a column that
 * holds a level text line and a progress indicator. The card hands the inverse of its newLevelMark
 * flag to LevelRewardBadge, so exactly one new-level marker appears: either the large badge or the
 * small 16dp icon. LevelRewardBadge puts the bold level number and its label at the start of its
 * row, and pushes an up-arrow and the XP figure to the end.
 */
package app.reward8

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import colors.AppColors
import app.ui.LevelBadge
import app.ui.compose3.ProgressIndicatorContent
import typography.AppTypography
import org.letmespeak.R

@Composable
fun LevelRewardCard(
    level: Int,
    xpLevel: Int,
    progress: Float,
    modifier: Modifier = Modifier,
    newLevelMark: Boolean = true
) {

    Row(
        modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When false, neither the badge nor its 12dp gap is drawn, and the column starts at the
        // row's start edge.
        if(newLevelMark){
            LevelBadge(
                level = level
            )
            Spacer(Modifier.width(12.dp))
        }
        Column {
            // The small "new level" mark is shown here only when the big badge is hidden
            LevelRewardBadge(
                level = level,
                xpLevel = xpLevel,
                newLevelMark = !newLevelMark
            )
            Spacer(Modifier.height(8.dp))
            // The progress fraction is forwarded unchanged as the indicator's size argument.
            ProgressIndicatorContent(
                size = progress,
            )
        }
    }
}

@Composable
fun LevelRewardBadge(
    level: Int,
    xpLevel: Int,
    modifier: Modifier = Modifier,
    newLevelMark: Boolean = false
){

    Row(
        modifier
    ) {
        // The small icon and its 4dp gap appear before the level text only when this flag is set.
        if(newLevelMark){
            Image(
                painter = painterResource(R.drawable.ic_new_level),
                contentDescription = null,
                modifier = Modifier.size(16.dp))
            Spacer(Modifier.width(4.dp))
        }
        Text(
            buildAnnotatedString {
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append("$level")
                }
                append(" ")
                append(stringResource(R.string.reward_level_different))
            },
            color = AppColors.rewardText,
            style = AppTypography.rewardLabel,
        )
        // The weighted spacer takes up the leftover width, so the arrow and the XP text sit at the
        // end edge.
        Spacer(Modifier.weight(1f))
        Icon(
            painter = painterResource(R.drawable.ic_arrow_up),
            contentDescription = null,
            modifier = Modifier.size(14.dp).align(Alignment.CenterVertically),
            tint = AppColors.levelUpTint
        )
        Spacer(modifier = Modifier.width(2.dp))
        // The XP amount gets a fixed suffix, so an xpLevel of 30 reads "30 XP".
        Text(
            text = "${xpLevel} XP",
            modifier = Modifier.align(Alignment.CenterVertically),
            color = AppColors.accent,
            style = AppTypography.xpLabel
        )
    }
}
