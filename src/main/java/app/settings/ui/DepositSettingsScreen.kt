/*
 * Renders a deposit picker where a text field and a slider edit one deposit, and a button reports
 * the final amount. Two remembered states stay in step: the deposit and its fraction of the
 * minDeposit..maxDeposit range, and every input handler writes both. When maxDeposit is below
 * minDeposit, the field is read-only, the slider is disabled and the button can only report
 * minDeposit.
 */
package app.settings.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.ActionButton
import app.ui.DecimalTextField
import app.ui.Divider
import colors.AppColors
import typography.AppTypography
import org.letmespeak.R

@Composable
fun DepositSelector(minDeposit: Long, maxDeposit: Long, userDeposit: Long, onDepositSetClicked: (Long) -> Unit) {
    // A stored deposit below the minimum starts as minDeposit, while one above maxDeposit is kept
    // as is.
    val initial = if (userDeposit >= minDeposit) userDeposit else minDeposit
    // Both states are remembered without keys, so new arguments on recomposition do not reset
    // them.
    val depositLiveValue = remember { mutableStateOf(initial) }
    // Fraction of the range covered by the starting deposit: with min 100, max 500 and initial
    // 300, this gives 200 × (1/400) = 0.5.
    val percentageValue = remember { mutableStateOf((initial - minDeposit) * (1f / (maxDeposit - minDeposit))) }
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Divider()
        Spacer(Modifier.height(20.dp))
        Text(
            text = stringResource(R.string.pvp_settings_deposit_selector_title),
            style = AppTypography.title,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = Color.Black,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.pvp_settings_deposit_selector_description),
            style = AppTypography.description,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            color = Color.Black,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(24.dp))
        // Typed values are stored even when they fall outside the range; only the button clamps
        // them.
        DecimalField(value = depositLiveValue.value,
            readOnly = maxDeposit < minDeposit,
            maxDeposit = maxDeposit,
            minDeposit = minDeposit,
            onValueChange = {
                percentageValue.value = (it - minDeposit) * (1f / (maxDeposit - minDeposit))
                depositLiveValue.value = it
            })
        Spacer(Modifier.height(16.dp))
        // The slider works on the fraction of the deposit range; the deposit is derived from it
        val sliderValue = if(maxDeposit >= minDeposit) percentageValue.value else Float.MAX_VALUE
        // The Slider keeps its default 0..1 range, so the deposit is rebuilt from the fraction:
        // with min 100, max 500 and fraction 0.25, 0.25 / (1/400) = 100, truncated by toInt, plus
        // 100 gives 200.
        Slider(value = sliderValue,
            onValueChange = {
                depositLiveValue.value = (it / (1f / (maxDeposit - minDeposit))).toInt() + minDeposit
                percentageValue.value = it
            },
            modifier = Modifier.padding(horizontal = 8.dp),
            enabled = maxDeposit >= minDeposit,
            colors = SliderDefaults.colors(
                thumbColor = AppColors.sliderThumb,
                disabledThumbColor = AppColors.sliderThumbDisabled,
                activeTrackColor = AppColors.sliderActiveTrack,
                inactiveTrackColor = AppColors.sliderInactiveTrack,
                disabledActiveTrackColor = AppColors.sliderInactiveTrack
            )
        )
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            // With an invalid range, the minimum label is dropped and the right-hand label shows
            // minDeposit alone.
            if (maxDeposit >= minDeposit) {
                Text(
                    text = minDeposit.toString(),
                    color = Color.Black,
                    textAlign = TextAlign.Start,
                    style = AppTypography.valueStyle
                )
            }
            Spacer(Modifier.weight(1f))
            Text(
                text = if(maxDeposit >= minDeposit) maxDeposit.toString() else minDeposit.toString(),
                color = Color.Black,
                textAlign = TextAlign.End,
                style = AppTypography.valueStyle
            )
        }

        Spacer(Modifier.height(16.dp))
        // Clamps before reporting: for 100..500, a typed 700 is sent as 500 and a typed 50 as 100.
        ActionButton(Modifier.padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
            stringResource(R.string.grammar_competition_settings_set),
            onClick = {
                val result = if(maxDeposit >= minDeposit && depositLiveValue.value >= minDeposit)
                    if(depositLiveValue.value > maxDeposit) maxDeposit else depositLiveValue.value
                else minDeposit
                onDepositSetClicked(result)
            })
    }
}

/**
 * Text that does not parse as a Long, including an empty field, is passed up as 0. The text takes
 * the error colour while the parsed value is outside the range, and that colour changes only on
 * typing, not on slider moves.
 */
@Composable
fun DecimalField(
    value: Long,
    readOnly: Boolean,
    maxDeposit: Long,
    minDeposit: Long,
    onValueChange: (Long) -> Unit
) {
    // The controller may be absent, hence the safe call, and the keyboard is hidden on every focus
    // change.
    val focusManager = LocalSoftwareKeyboardController.current
    val amountTextColor = remember { mutableStateOf(AppColors.defaultText) }
    DecimalTextField(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        readOnly = readOnly,
        value = value.toString(),
        onValueChange = {
            val longValue = it.toLongOrNull() ?: 0
            amountTextColor.value = if (longValue <= maxDeposit && longValue >= minDeposit) AppColors.defaultText else AppColors.errorText
            onValueChange(longValue)
        },
        onFocusChanged = {
            focusManager?.hide()
        },
        color = amountTextColor.value
    )
}
