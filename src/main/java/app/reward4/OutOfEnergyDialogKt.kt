/*
 * Builds the out-of-energy screen as one centered column, padded 40 dp from the top. It shows a
 * large portrait from the profile, a title, a description naming the full-refill time, and a card
 * with the time until the next energy. Below these are an action button and a close button. The
 * caller supplies both time strings already formatted, plus the two callbacks. The composable
 * declares no state of its own, so each recomposition draws from its parameters.
 */
package app.reward4

import app.ui.IconLabel
import app.ui.ToggleButton
import colors.AppColors
import typography.AppTypography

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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.example.englishapp.feature.profile.business.model.ProfileModel
import org.letmespeak.R
import app.compose.wrappers.drawColoredText
import app.energy.showEnergy
import app.energy.showRewardEnergy
import app.util.unboxOrZero
import reward.view.rewardCardColor

/**
 * Shown when the energy has run out: the profile portrait, the energy timer and the actions.
 */
@Composable
fun outOfEnergyDialog(
    newEnergyTime: String,
    fullEnergyTime: String,
    profile: ProfileModel?,
    canSwitchCharacter: Boolean,
    onAction: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) = Column(
    modifier = modifier.padding(top = 40.dp),
    horizontalAlignment = Alignment.CenterHorizontally
) {
    // The profile may be null. Every field read uses a safe call, so a missing profile passes a
    // null avatar and a null colour, and the rarity comes from unboxOrZero applied to null.
    drawColoredText(
        context = profile?.avatarUrl,
        rarity = profile?.rarity.unboxOrZero(),
        rarityColor = profile?.rarityBadgeColor,
        fontSize = 120.dp
    )
    Spacer(Modifier.height(24.dp))
    Text(
        text = stringResource(R.string.reward_out_of_energy_title),
        color = AppColors.accent,
        textAlign = TextAlign.Center,
        style = AppTypography.heading
    )
    Spacer(Modifier.height(12.dp))
    // fullEnergyTime fills the format argument of the description string, so the string resource
    // must accept one argument.
    Text(
        text = stringResource(R.string.reward_out_of_energy_description, fullEnergyTime),
        color = AppColors.accent,
        textAlign = TextAlign.Center,
        style = AppTypography.body
    )
    Spacer(Modifier.height(24.dp))
    Box(
        modifier = Modifier
            .background(rewardCardColor, RoundedCornerShape(12.dp))
            .padding(vertical = 4.dp)
    ) {
        // Both numeric arguments are fixed at zero here, so newEnergyTime is the only input that
        // varies inside this card.
        showEnergy(
            width = 0f,
            content = { showRewardEnergy(0, newEnergyTime) }
        )
    }
    Spacer(Modifier.height(28.dp))
    // The label depends on canSwitchCharacter, but the same onAction runs either way. The caller
    // must know which action the button stands for.
    IconLabel(
        textRes = if (canSwitchCharacter) R.string.reward_out_of_energy_switch_character
            else R.string.reward_out_of_energy_purchase_a_character,
        onClick = onAction
    )
    Spacer(Modifier.height(12.dp))
    ToggleButton(
        R.string.reward_out_of_energy_close,
        onClick = onClose
    )
}
