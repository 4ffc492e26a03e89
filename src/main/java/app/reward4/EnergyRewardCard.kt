/*
 * Renders a centered reward card that tells the user about spending energy. From top to bottom it
 * stacks an energy icon, a title and a description from string resources, an energy bar inside a
 * rounded box, and a toggle button. The card holds no state of its own. The bar's fill comes from
 * reward.now, and the caller-supplied newEnergyTime is shown next to that amount. Taps are
 * forwarded to onClick.
 */
package app.reward4

import colors.AppColors

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.energy.showEnergy
import app.energy.showRewardEnergy
import app.reward5.Reward
import app.ui.PanelColors
import typography.AppTypography
import app.ui.ToggleButton
import org.letmespeak.R

object EnergyRewardCard {
    @Composable
    fun render(
        reward: Reward.SecondReward,
        newEnergyTime: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        Column(
            modifier = modifier.padding(top = 40.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it and read only the text below.
            Image(painter = painterResource(R.drawable.ic_energy), contentDescription = null)
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.reward_energy_spend_title),
                color = PanelColors.text,
                textAlign = TextAlign.Center,
                style = AppTypography.title,
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = stringResource(R.string.reward_energy_spend_description),
                color = PanelColors.text,
                textAlign = TextAlign.Center,
                style = AppTypography.description,
            )
            Spacer(modifier = Modifier.height(24.dp))
            Box(
                modifier = Modifier
                    .background(AppColors.energyBoxBackground, RoundedCornerShape(12.dp))
                    .padding(vertical = 4.dp),
            ) {
                // The width is reward.now scaled by one hundredth, so a now of 40 gives 0.4f and a
                // now of 100 gives 1.0f. The same raw now value is passed to the label along with
                // the time string.
                showEnergy(
                    width = reward.now / 100.0f,
                    content = { showRewardEnergy(reward.now, newEnergyTime) },
                )
            }
            Spacer(modifier = Modifier.height(28.dp))
            // The click is passed through unchanged, so the caller decides what collecting the
            // energy reward does.
            ToggleButton(
                textRes = R.string.reward_energy_spend_action,
                onClick = onClick,
            )
        }
    }
}
