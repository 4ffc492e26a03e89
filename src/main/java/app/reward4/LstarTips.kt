/*
 * Builds a rounded card that shows the reward description with the word "LSTAR" in bold, an
 * indicator in the reward card colour, and a link-coloured tips label. The bold part is found by
 * locating the word in the resolved string and adding a bold span over its index range. Taps on
 * the tips label go to onClick.
 */
package app.reward4

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import colors.AppColors
import typography.AppTypography
import org.letmespeak.R
import reward.view.rewardCardColor
import ui.drawing.Indicator

@Composable
fun showLstarTips(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The background is applied before the padding, so the 12 dp rounded background covers the 20
    // dp inner padding as well as the content.
    Column(
        modifier = modifier
            .background(
                color = AppColors.cardBackground,
                shape = RoundedCornerShape(12.dp),
            )
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,

    ) {
        val text = stringResource(R.string.reward_you_earned_description)
        // Matches only the first, case-sensitive "LSTAR"; if it is absent, start is -1 and end is
        // 4, so the style is skipped.
        val start = text.indexOf("LSTAR")
        val end = start + "LSTAR".length
        // For "You earned 5 LSTAR", start is 13 and end is 18, so the last five characters are
        // bold. The span indices refer to the appended text, so both values must come from this
        // same string.
        val processedText = buildAnnotatedString {
            append(text)
            if (start != -1) {
                addStyle(
                    style = SpanStyle(
                        fontWeight = FontWeight.Bold,
                    ),
                    start = start,
                    end = end,
                )
            }
        }
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = processedText,
            color = AppColors.textPrimary,
            style = AppTypography.bodyMedium,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The indicator sits between two 8 dp spacers and separates the description from the tips
        // label.
        Indicator(
            color = rewardCardColor,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Clickable comes before padding so the 12 dp vertical padding is part of the touch area.
        Text(
            modifier = Modifier
                .clickable(
                    onClick = onClick
                )
                .padding(vertical = 12.dp),
            text = stringResource(R.string.reward_lstar_tips),
            color = AppColors.linkText,
            style = AppTypography.labelMedium,
        )
    }
}
