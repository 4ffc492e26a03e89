/*
 * Text field for a recipient token address, built on basicTextField. Its label shows a placeholder
 * or an error text, and the label colour animates between neutral and error over 300 ms. Focus
 * changes are reported through a callback. Once the field holds text or is in error, it switches
 * to single-line.
 */
package app.wallet.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import app.textfield.basicTextField
import colors.AppColors
import typography.AppTypography
import org.letmespeak.R

@Composable
internal fun TokenAddressTextField(
    modifier: Modifier = Modifier,
    isError: Boolean,
    isActive: Boolean,
    value: String,
    onValueChange: (String) -> Unit,
    onTextFieldFocusChanged: (Boolean) -> Unit
) {
    // Holds whether the field has content or an error; it is set from the effect below, so it
    // changes only after a recomposition that carries the new value.
    val filled = remember { mutableStateOf(false) }

    val placeholder = stringResource(R.string.transfer_transaction_recipient_address_placeholder)

    // Reading textColor.value inside the label lambda means an isError toggle fades the label
    // colour instead of switching it at once.
    val textColor = animateColorAsState(
        if (isError) AppColors.error else AppColors.neutral,
        animationSpec = tween(300)
    )

    // Restarts whenever value or isError changes: an empty valid field gives false, and typing "a"
    // or raising an error gives true.
    LaunchedEffect(value, isError) {
        filled.value = value.isNotEmpty() || isError
    }

    // The isError flag passed down is true while the field is active as well as when it is
    // invalid, and singleLine follows filled, so an empty, valid field is not set to single-line.
    basicTextField(
        value = value,
        onValueChange = onValueChange,
        style = AppTypography.input,
        modifier = modifier,
        // Focus tracking is passed separately from the outer modifier
        decorationBoxModifier = Modifier
            .onFocusChanged { focusState ->
                onTextFieldFocusChanged(focusState.isFocused)
            },
        isError = isActive || isError,
        label = {
            Text(
                if (isError) stringResource(R.string.transfer_transaction_address_incorrect_error)
                else placeholder,
                color = textColor.value,
                style = AppTypography.caption
            )
        },
        singleLine = filled.value,
        hint = placeholder,
    )
}
