/*
 * Renders an amount input row made of a text field, an optional clickable max-amount line and an
 * optional currency button. The field accepts only digits with at most one decimal point and shows
 * them through NbspVisualTransformation. The functions wrap one another: rememberTextFieldState
 * bundles the inputs into an AmountTextFieldState, StatefulTextField unpacks it into
 * StringTextField, and StringTextField keeps a TextFieldValue. That value lets AmountTextField
 * track caret and selection while callers see only a String. Focus is tracked locally to drive the
 * border.
 */
package app.amount

import typography.AppTypography

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.amount.WalletButtons.buttonForState
import fields.colors
import fields.decoratedTextField
import app.textfield.fieldBorder
import org.letmespeak.R
import colors.AppColors

@Composable
fun AmountTextField(
    textFieldValue: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    onDone: KeyboardActionScope.() -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    maxAmount: String? = null,
    onMaxAmountClick: (() -> Unit)? = null,
    currencyButtonState: CurrencyButtonState? = null,
    focusRequester: FocusRequester = remember { FocusRequester() },
    isError: Boolean = false,
    isMaxAmountError: Boolean = false
) {
    // Set by onFocusChanged below and read by fieldBorder; rememberSaveable keeps the flag across
    // state restoration.
    var isFocused by rememberSaveable { mutableStateOf(false) }
    // Either error flag gives the border its error look, but only isMaxAmountError recolors the
    // text.
    val showErrorColor = isError || isMaxAmountError
    val finalModifier = modifier.then(
        Modifier.fieldBorder(isFocused, showErrorColor, enabled = enabled)
    )
    // Digits with at most one decimal point
    val digitsRegex = remember { Regex("^\\d*\\.?\\d*$") }

    val textColor by animateColorAsState(
        if (isMaxAmountError) AppColors.textError else AppColors.textPrimary
    )
    Row(
        modifier = finalModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(20.dp))
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(16.dp))
            // Typed edits that fail the regex never reach the caller.
            decoratedTextField(
                value = textFieldValue,
                onValueChange = { newValue ->
                    if (digitsRegex.matches(newValue.text)) {
                        // Rejected edits are dropped without a callback, so the field keeps
                        // showing its previous value; for example "12.5" and "" pass, while
                        // "1.2.3" and "12a" do not.
                        onValueChange(newValue)
                    }
                },
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .onFocusChanged { isFocused = it.isFocused },
                enabled = enabled,
                placeholder = { Text(text = "0") },
                visualTransformation = NbspVisualTransformation,
                keyboardActions = KeyboardActions(onDone = onDone),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                singleLine = true,
                textStyle = AppTypography.amount,
                colors = colors(
                    textColor,
                    AppColors.textSecondary
                )
            )

            // The hint line appears only when a max amount is given; clicking it with a null
            // onMaxAmountClick does nothing.
            if (maxAmount != null) {
                val text = buildAnnotatedString {
                    val fullText = stringResource(
                        R.string.transfer_transaction_amount_max_title,
                        maxAmount
                    )
                    // Finds the amount inside the localized template so only that span is bolded
                    // and tinted; a template yielding "Max: 250" with maxAmount "250" gives
                    // amountStart 5 and styles 5 until 8.
                    val amountStart = fullText.indexOf(maxAmount)
                    append(fullText)
                    // If a translation formats the amount differently, indexOf returns -1 and the
                    // text is shown without the accent style.
                    if (amountStart >= 0) {
                        addStyle(
                            AppTypography.bodyBold.toSpanStyle().copy(color = AppColors.textAccent),
                            amountStart,
                            amountStart + maxAmount.length
                        )
                    }
                }
                Spacer(Modifier.height(4.dp))
                Text(
                    text = text,
                    modifier = Modifier.clickable(
                        enabled = enabled,
                        onClick = { onMaxAmountClick?.invoke() }
                    ),
                    color = AppColors.textSecondary,
                    style = AppTypography.bodyBold
                )
            }

            Spacer(Modifier.height(16.dp))
        }
        // The button follows the weighted column, so it takes its own width and the column fills
        // the rest.
        if (currencyButtonState != null) {
            buttonForState(buttonState = currencyButtonState)
        }
        Spacer(Modifier.width(12.dp))
    }
}

@Composable
fun StringTextField(
    value: String,
    onValueChange: (String) -> Unit,
    onDone: KeyboardActionScope.() -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    maxAmount: String? = null,
    onMaxAmountClick: (() -> Unit)? = null,
    currencyButtonState: CurrencyButtonState? = null,
    focusRequester: FocusRequester = remember { FocusRequester() },
    isError: Boolean = false,
    isMaxAmountError: Boolean = false
) {
    // Holds caret and selection locally, since the String that callers pass carries neither; the
    // caret starts at the end.
    val textFieldValueState = remember { mutableStateOf(TextFieldValue(value, TextRange(value.length))) }
    // An external value that differs from the local text replaces it, moves the caret to the end
    // and drops any selection. When the caller echoes back the same text, the local value and its
    // caret are kept.
    if (textFieldValueState.value.text != value) {
        textFieldValueState.value = TextFieldValue(value, TextRange(value.length))
    }
    // The local state is updated before the callback, so when the caller echoes the text back, the
    // comparison above finds it equal and does not reset the caret. A caller that rejects or
    // alters the text triggers that reset instead.
    AmountTextField(
        textFieldValue = textFieldValueState.value,
        onValueChange = {
            textFieldValueState.value = it
            onValueChange(it.text)
        },
        onDone = onDone,
        modifier = modifier,
        enabled = enabled,
        maxAmount = maxAmount,
        onMaxAmountClick = onMaxAmountClick,
        currencyButtonState = currencyButtonState,
        focusRequester = focusRequester,
        isError = isError,
        isMaxAmountError = isMaxAmountError
    )
}

@Composable
fun StatefulTextField(
    state: AmountTextFieldState,
    modifier: Modifier = Modifier
) {
    // Only the modifier comes from outside the state object; every other argument is read from it.
    StringTextField(
        value = state.value,
        onValueChange = state.onValueChange,
        onDone = state.onDone,
        modifier = modifier,
        enabled = state.enabled,
        maxAmount = state.maxAmount,
        onMaxAmountClick = state.onMaxAmountClick,
        currencyButtonState = state.currencyButtonState,
        focusRequester = state.focusRequester,
        isError = state.isError,
        isMaxAmountError = state.isMaxAmountError
    )
}

/**
 * The state object is rebuilt whenever any key differs from the last call. Keys are compared by
 * equality, so a lambda that is a new instance on each call makes a new state on every
 * recomposition. The default FocusRequester is remembered at this call site, so it stays the same
 * across recompositions.
 */
@Composable
fun rememberTextFieldState(
    value: String,
    onValueChange: (String) -> Unit,
    onDone: KeyboardActionScope.() -> Unit,
    enabled: Boolean = true,
    maxAmount: String? = null,
    onMaxAmountClick: (() -> Unit)? = null,
    currencyButtonState: CurrencyButtonState? = null,
    focusRequester: FocusRequester = remember { FocusRequester() },
    isError: Boolean = false,
    isMaxAmountError: Boolean = false
): AmountTextFieldState = remember(
    value, onValueChange, onDone, maxAmount, onMaxAmountClick, currencyButtonState, focusRequester, isError, isMaxAmountError, enabled
) {
    AmountTextFieldState(
        value = value,
        onValueChange = onValueChange,
        onDone = onDone,
        enabled = enabled,
        maxAmount = maxAmount,
        onMaxAmountClick = onMaxAmountClick,
        currencyButtonState = currencyButtonState,
        focusRequester = focusRequester,
        isError = isError,
        isMaxAmountError = isMaxAmountError
    )
}
