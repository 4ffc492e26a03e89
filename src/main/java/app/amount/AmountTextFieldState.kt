/*
 * Groups the current text, change and done callbacks, enabled and error flags, the optional
 * max-amount control and the currency button for one amount field.
 */
package app.amount

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusRequester

data class AmountTextFieldState(
    val value: String,
    val onValueChange: (String) -> Unit,
    val onDone: (KeyboardActionScope) -> Unit,
    val enabled: Boolean,
    val maxAmount: String?,
    val onMaxAmountClick: (() -> Unit)?,
    val currencyButtonState: CurrencyButtonState?,
    val focusRequester: FocusRequester,
    val isError: Boolean,
    val isMaxAmountError: Boolean,
)
