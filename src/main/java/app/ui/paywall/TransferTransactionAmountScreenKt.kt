/*
 * Shows a bottom sheet where the user enters a transfer amount: a header row with a back button
 * and a title formatted with pubKey, a description, an amount field and a send button. The caller
 * holds all state: edits go out through onAmountChange, and sending goes through onSendClick.
 * isError decides both the button label and whether sending is allowed, whether from the field's
 * done action or from the button. Focus moves to the field when the screen first appears, and
 * KeyboardFocusDisposable hides the keyboard and clears focus when it leaves.
 */
package app.ui.paywall

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.amount.StringTextField
import app.amount.CurrencyButtonState
import colors.AppColors
import app.ui.AppBottomSheetContainer
import app.ui.PrimaryButton
import typography.AppTypography
import org.letmespeak.R

/**
 * The same keyboardController and focusManager are used by the done action and by the disposal
 * cleanup, so passing other instances changes both places.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TransferTransactionAmountScreen(
    pubKey: String,
    maxAmount: String,
    amount: String,
    isAmountEnabled: Boolean,
    isError: Boolean,
    currencyButtonState: CurrencyButtonState,
    onAmountChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current,
    focusManager: FocusManager = LocalFocusManager.current,
    focusRequester: FocusRequester = remember { FocusRequester() },
    onNavigationClick: () -> Unit,
    onSendClick: () -> Unit,
    onMaxAmountClick: () -> Unit,
    ) {
    AppBottomSheetContainer(modifier = modifier) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(
                onClick = onNavigationClick,
                modifier = Modifier.size(20.dp),
            ) {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
            // This spacer and the one after the title have equal weight, so they split the
            // leftover width evenly and center the title in the space to the right of the back
            // button.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                stringResource(R.string.transfer_transaction_amount_title, pubKey),
                color = AppColors.textPrimary,
                style = AppTypography.title,
            )
            Spacer(modifier = Modifier.weight(1f))
        }
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            stringResource(R.string.transfer_transaction_amount_description),
            modifier = Modifier.align(Alignment.Start),
            color = AppColors.textPrimary,
            style = AppTypography.body,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // onDone always clears focus and hides the keyboard first, then sends only when isError is
        // false, so an invalid amount closes the keyboard without sending.
        StringTextField(
            value = amount,
            onValueChange = onAmountChange,
            onDone = {
                focusManager.clearFocus()
                keyboardController?.hide()
                if (!isError) onSendClick()
            },
            modifier = Modifier.fillMaxWidth(),
            maxAmount = maxAmount,
            onMaxAmountClick = onMaxAmountClick,
            currencyButtonState = currencyButtonState,
            focusRequester = focusRequester,
            isError = isAmountEnabled,
            isMaxAmountError = isError,
            )
        Spacer(modifier = Modifier.height(12.dp))
        // The label and the enabled state both follow isError; for example, isError = true shows
        // the insufficient-funds text and disables the button.
        PrimaryButton(
            textRes = if (!isError) {
                R.string.reward_ready
            } else {
                R.string.transfer_transaction_insufficient_funds_error
            },
            enabled = !isError,
            onClick = onSendClick,
        )
    }
    // The Unit key makes this run once per entry into the composition, not on every recomposition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    // The Unit key means dispose runs only when the screen leaves the composition, using the
    // controller and manager captured on first composition.
    DisposableEffect(Unit) {
        KeyboardFocusDisposable(keyboardController, focusManager)
    }
}
