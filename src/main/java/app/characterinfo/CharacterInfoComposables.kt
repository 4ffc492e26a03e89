/*
 * Builds the character's basic-info section: a section header, a 12 dp gap, then one rounded card
 * stacking the energy, level and, optionally, visa rows. The caller supplies all values and they
 * go straight into the reward cards. A divider is drawn only before a row that follows another, so
 * the card never starts or ends with one.
 */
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
import app.reward8.EnergyRewardCard
import app.reward8.LevelRewardCard
import app.reward8.VisaStatusContent
import typography.AppTypography
import org.letmespeak.R
import reward.view.rewardCardColor
import reward.view.rewardPadding
import ui.drawing.Indicator
import androidx.compose.ui.res.stringResource

@Composable
fun CharacterInfoDividerPreview() {
    // Draws the divider between card rows, inset 12 dp on the start side and 20 dp on the end
    // side.
    Indicator(
        modifier = Modifier.padding(start = 12.dp, end = 20.dp)
    )
}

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
        // The background and rounded shape apply to this inner column only, so the header above
        // stays outside the card.
        Column(
            modifier = Modifier.background(
                rewardCardColor,
                RoundedCornerShape(16.dp)
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title parameter is passed as timeLeftStr, so a null title reaches
            // EnergyRewardCard unchanged.
            EnergyRewardCard(
                energyNow = energy,
                timeLeftStr = title,
                modifier = rewardPadding()
            )
            CharacterInfoDividerPreview()
            LevelRewardCard(
                level = level,
                xpLevel = levelValue,
                progress = levelProgress,
                modifier = rewardPadding(),
            )
            // When showVisa is false, both this divider and the visa row are skipped, so the card
            // ends at the level row. The mapping is crossed by name: visaTotal goes to days,
            // visaCurrent to daysLeft, and the nullable visaDays to renewCount.
            if (showVisa) {
                CharacterInfoDividerPreview()
                VisaStatusContent(
                    days = visaTotal,
                    daysLeft = visaCurrent,
                    renewCount = visaDays,
                    modifier = rewardPadding(),
                )
            }
        }
    }
}
