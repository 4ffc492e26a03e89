/*
 * Builds the bottom sheet body for one of two steps chosen by state.isEnterAmount: the recipient
 * form or the amount screen. Each UI callback is a small handler object bound to the fragment's
 * view model, so user events come back as Orbit intents. Those intents change
 * SendTokenFromWalletViewState, and the new value reaches this content again through uiState.
 */
package transfer.transaction

import app.amount.WalletButtons.rememberCurrencyButtonState
import app.ui.paywall.TransferTransactionAmountScreen
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import money.exceptions.SameClassException
import warnings.RecipientWarningException

@Composable
fun SheetBodyContent(
    boxScope: BoxWithConstraintsScope,
    screenHolder: TransferTransactionFragment,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    focusRequester: FocusRequester,
    uiState: State<SendTokenFromWalletViewState>
) {
    // The body's minimum height is the available box height minus 48 dp, so it fills the sheet; a
    // 700 dp box gives a 652 dp minimum.
    val modifier = Modifier.heightIn(min = boxScope.maxHeight - 48.dp)
    val state = uiState.value
    if (!state.isEnterAmount) {
        // Recipient step: address input and list of known token addresses
        val isDestinationError = state.recipientInputError != null && state.recipientInputError is RecipientWarningException
        TransferForm(
            modifier,
            state.recipientInputError != null && !isDestinationError,
            isDestinationError,
            state.isShowPasteFromClipboardButton,
            state.publicKey,
            PubKeyChangeRef(screenHolder.viewModel),
            ContinueClickHandler(screenHolder.viewModel),
            state.tokenAddresses,
            TokenAddressClickAction(screenHolder.viewModel),
            PasteClickRef(screenHolder.viewModel),
            TextFieldFocusHandler(screenHolder.viewModel)
        )
    } else {
        // Amount step
        val recipientError = state.amountInputError != null
        // amountError is true only for a SameClassException, while recipientError above is true
        // for any non-null amount input error, including that one.
        val amountError = state.amountInputError != null && state.amountInputError is SameClassException
        // The currency button's click runs SheetDismissHandler, which hides the keyboard and
        // clears focus before sending the currency click intent.
        val currencyButtonState = rememberCurrencyButtonState(
            state.currency,
            SheetDismissHandler(keyboardController, focusManager, screenHolder)
        )

        TransferTransactionAmountScreen(
            state.shortPubKey,
            state.maxAmount,
            state.amount,
            recipientError,
            amountError,
            currencyButtonState,
            AmountChangeHandler(screenHolder.viewModel),
            modifier,
            keyboardController,
            focusManager,
            focusRequester,
            BackPressedHandler(screenHolder.viewModel),
            DoneTransferClickHandler(screenHolder.viewModel),
            MaxClickRef(screenHolder.viewModel)
        )
    }
}
