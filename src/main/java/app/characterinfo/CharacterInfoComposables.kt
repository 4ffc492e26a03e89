package app.characterinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import colors.AppColors
import app.reward8.EnergyRewardPanel
import app.reward8.LevelRewardPanel
import app.reward8.VisaStatusView
import typography.AppTypography
import org.letmespeak.R
import reward.view.RewardScreenKt2
import ui.drawing.Indicator
import androidx.compose.ui.res.stringResource

/**
 * Drawn between the panels of CharacterInfoCard, inset 12 dp at the start and 20 dp at the end.
 */
@Composable
fun CharacterInfoDividerPreview() {
    Indicator(
        modifier = Modifier.padding(start = 12.dp, end = 20.dp)
    )
}

/**
 * levelValue is passed to LevelRewardCard as minEnergy. visaDays may be null and is passed through
 * unchanged. The visa values are unused when showVisa is false.
 */
@Composable
fun CharacterInfoCard(
    energy: Int,
    title: String?,
    level: Int,
    levelValue: Int,
    levelProgress: Float,
    visaCurrent: Int,
    visaTotal: Int,
    visaDays: Int?,
    modifier: Modifier = Modifier,
    showVisa: Boolean = true,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.my_character_basic_info_title),
            style = AppTypography.sectionHeader,
            color = AppColors.textPrimary
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The inner column carries the rounded card background, so the section title above stays
        // outside the card.
        Column(
            modifier = Modifier.background(
                RewardScreenKt2.rewardCardColor,
                RoundedCornerShape(16.dp)
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            EnergyRewardPanel.EnergyRewardCard(
                energy = energy,
                energyTitle = title,
                modifier = RewardScreenKt2.rewardPadding()
            )
            CharacterInfoDividerPreview()
            LevelRewardPanel.LevelRewardCard(
                level = level,
                minEnergy = levelValue,
                levelProgress = levelProgress,
                modifier = RewardScreenKt2.rewardPadding(),
            )
            // The divider sits inside this check so that no trailing divider follows the level
            // panel when the visa panel is hidden.
            if (showVisa) {
                CharacterInfoDividerPreview()
                VisaStatusView.VisaStatusContent(
                    current = visaCurrent,
                    total = visaTotal,
                    daysLeft = visaDays,
                    modifier = RewardScreenKt2.rewardPadding(),
                )
            }
        }
    }
}
