/*
 * Draws the bottom sheet shown when energy runs short: an icon, a title, a description with the
 * points phrase highlighted, a bordered energy bar, a purchase button and a close label, stacked
 * with fixed spacers. Every value and both click handlers come from the caller, so the sheet keeps
 * no state of its own beyond a remembered bar fraction. EnergyDescription formats the points
 * phrase first and then places it inside the full sentence, so that it can find that phrase and
 * color it.
 */
package app.notenoughenergy

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import colors.AppColors
import app.energy.showEnergy
import org.letmespeak.R
import reward.view.rewardCardColor
import typography.AppTypography
import app.ui.AppBottomSheetContainer
import app.ui.IconLabel
import app.ui.ToggleButton
import app.compose.wrappers.drawColoredText

@Composable
fun NotEnoughEnergySheet(
    icon: Any?,
    rarityColor: Int,
    rarity: String?,
    energyValue: Int,
    percentValue: Int,
    timerValue: String?,
    modifier: Modifier = Modifier,
    onPurchaseCharacterClick: () -> Unit,
    onCloseClick: () -> Unit,
) = AppBottomSheetContainer(
    modifier = modifier,
) {
    // Recomputed only when percentValue changes, so 75 becomes 0.75. Values are not clamped, so
    // 120 gives 1.2.
    val calculatedProgressIndicatorValue = remember(percentValue) {
        percentValue / 100f
    }
    drawColoredText(
        context = icon,
        rarity = rarityColor,
        rarityColor = rarity,
    )
    Spacer(
        modifier = Modifier.height(24.dp),
    )
    Text(
        text = stringResource(R.string.no_enough_energy_title),
        color = AppColors.text,
        textAlign = TextAlign.Center,
        style = AppTypography.title,
    )
    Spacer(
        modifier = Modifier.height(12.dp),
    )
    EnergyDescription(
        energyValue = energyValue,
    )
    Spacer(
        modifier = Modifier.height(24.dp),
    )
    // The label prefers the timer text. With a null timer it falls back to the percent, such as
    // "75%".
    showEnergy(
        width = calculatedProgressIndicatorValue,
        content = {
            Text(text = timerValue ?: "$percentValue%")
        },
        modifier = Modifier.border(
            width = 1.dp,
            color = rewardCardColor,
            shape = RoundedCornerShape(12.dp),
        ),
    )
    Spacer(
        modifier = Modifier.height(28.dp),
    )
    ToggleButton(
        textRes = R.string.no_enough_energy_purchase_character_button,
        onClick = onPurchaseCharacterClick,
    )
    Spacer(
        modifier = Modifier.height(14.dp),
    )
    IconLabel(
        textRes = R.string.no_enough_energy_close_button,
        onClick = onCloseClick,
    )
}

@Composable
fun EnergyDescription(
    energyValue: Int,
    modifier: Modifier = Modifier,
) {
    // The points phrase is formatted first and then passed as an argument into the full
    // description, which makes it a substring that can be searched for below.
    val pointStringValue = stringResource(R.string.no_enough_energy_points_description, energyValue)
    val fullStringValue = stringResource(R.string.no_enough_energy_description, pointStringValue)
    // Highlights the points part inside the full description
    val spannableString = AnnotatedString.Builder().apply {
        append(fullStringValue)
        // indexOf takes the first match, so an earlier copy of the same text in the sentence is
        // the one colored. For "You need 5 points" with the phrase "5 points", the span runs from
        // 9 to 17.
        val spanStart = fullStringValue.indexOf(pointStringValue)
        val spanEnd = spanStart + pointStringValue.length
        addStyle(
            style = AppTypography.description.copy(color = AppColors.accent).toSpanStyle(),
            start = spanStart,
            end = spanEnd,
        )
    }
    Text(
        spannableString.toAnnotatedString(),
        modifier,
        color = AppColors.text,
        textAlign = TextAlign.Center,
        style = AppTypography.description,
    )
}
