/*
 * Renders an energy reward as a 48dp icon beside a column holding a text line and a gradient
 * progress bar. EnergyRewardCard turns the raw energy count into a fraction for the bar and passes
 * the same count to EnergyRewardText. EnergyRewardText prints the count against a fixed maximum of
 * 100 and can show a countdown at the far end of the line.
 */
package app.reward8

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import colors.AppColors
import colors.GradientColors
import app.energy.showTimer
import app.ui.GradientBar
import typography.AppTypography
import org.letmespeak.R
import reward.view.rewardCardColor

@Composable
fun EnergyRewardText(
    energyNow: Int,
    timeLeftStr: String?,
    expireColor: Color = AppColors.expireDefault,
){
    Row {
        Text(
            buildAnnotatedString {
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    // Prints the count over a fixed 100, so an energyNow of 45 appears in bold as
                    // "45/100".
                    append("$energyNow/100")
                }
                append(" ")
                append(stringResource(R.string.reward_energy_different))
            },
            color = AppColors.rewardText,
            style = AppTypography.rewardLabel,
        )
        // The weighted spacer takes all leftover row width, which pushes the timer to the end
        // edge.
        Spacer(Modifier.weight(1f))
        // A null timeLeftStr hides the timer entirely, and the spacer still fills the row.
        if(timeLeftStr != null){
            showTimer(modifier = Modifier.align(Alignment.CenterVertically), timer = timeLeftStr, color = expireColor)
        }

    }
}

@Composable
fun EnergyRewardCard(
    energyNow: Int,
    timeLeftStr: String?,
    modifier: Modifier = Modifier
) {
    // Float division turns the count into the bar fraction, so 45 gives 0.45f. The value is keyed
    // on energyNow, so it is recomputed only when the count changes.
    val progress = remember(energyNow) { energyNow / 100f }
    Row(modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_energy),
            contentDescription = null,
            modifier = Modifier.size(48.dp))
        Spacer(Modifier.width(12.dp))
        Column {
            EnergyRewardText(
                energyNow = energyNow,
                timeLeftStr = timeLeftStr,
                expireColor = AppColors.accent
            )
            Spacer(Modifier.height(8.dp))
            GradientBar(
                progress = progress,
                gradient = Brush.linearGradient(
                    listOf(
                        GradientColors.energyStart,
                        GradientColors.energyEnd
                    )
                ),
                backgroundColor = rewardCardColor,
                modifier = Modifier.clip(CircleShape).height(8.dp),
            )
        }
    }
}
