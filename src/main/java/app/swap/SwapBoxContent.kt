/*
 * Builds the swap screen as a modal bottom sheet whose form mirrors SwapTransactionViewState.
 * Pay-field edits and its max button go to the view model. The receive field is read-only, with
 * its own remembered FocusRequester. The sheet body only runs ShowBottomSheetEffect. Loading shows
 * while either side is in progress. The title appears only with no progress and neither a pay
 * error nor a swap rate error. The fee row needs swapInfo.isSwapTx to be true, and a null swapInfo
 * counts as false.
 */
package app.swap

import app.amount.WalletButtons.rememberCurrencyButtonState
import app.amount.rememberTextFieldState
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import app.ui.AppModalBottomSheet
import app.ui.ShowBottomSheetEffect
import money.exceptions.SameClassException

/**
 * Needs a BoxWithConstraints receiver, whose maxHeight sets the sheet's minimum height as
 * maxHeight minus 48dp, so 700dp gives 652dp. The focusRequesters passed in is attached to the pay
 * field and later asked for focus.
 */
@Composable
internal fun BoxWithConstraintsScope.SwapBoxContent(
    snackbarHostState: ModalBottomSheetState,
    fragment: SwapTransactionFragment,
    focusRequesters: FocusRequester,
    stateHolder: SwapTransactionViewState,
) {
    // A SameClassException in payAmountError is shown as a max-amount error and not a general
    // error. Any other non-null error sets isError, and null sets neither flag. The pay field is
    // disabled while payAmountProgress is true.
    AppModalBottomSheet(
        sheetContent = {
            val state = stateHolder
            val heightModifier = Modifier.heightIn(min = this@SwapBoxContent.maxHeight - 48.dp)
            val paySameClassError = state.payAmountError is SameClassException
            val payCurrencyButtonState = rememberCurrencyButtonState(state.payCurrency)
            val payTextFieldState = rememberTextFieldState(
                value = state.payAmount,
                onValueChange = fragment.viewModel::setAmount,
                onDone = {},
                enabled = !state.payAmountProgress,
                maxAmount = state.payMaxAmount,
                onMaxAmountClick = { fragment.viewModel.setMaxLamport() },
                currencyButtonState = payCurrencyButtonState,
                focusRequester = focusRequesters,
                isError = state.payAmountError != null && !paySameClassError,
                isMaxAmountError = paySameClassError
            )

            val receiverCurrencyButtonState = rememberCurrencyButtonState(state.receiverCurrency)
            val receiverTextFieldState = rememberTextFieldState(
                value = state.receiveAmount,
                onValueChange = fragment.viewModel::setReceiverAmount,
                onDone = {},
                enabled = false,
                maxAmount = state.receiverMaxAmount,
                onMaxAmountClick = {},
                currencyButtonState = receiverCurrencyButtonState,
                focusRequester = remember { FocusRequester() },
                isError = false,
                isMaxAmountError = false
            )
            SwapTransactionSheet(
                payAmountState = payTextFieldState,
                receiveAmountState = receiverTextFieldState,
                swapAmount = state.transactionFee,
                swapInfo = state.swapInfo,
                showFee = state.swapInfo?.isSwapTx ?: false,
                isLoading = state.payAmountProgress || state.receiverAmountProgress,
                showTitle = !(state.payAmountProgress || state.receiverAmountProgress) &&
                    state.payAmountError == null && state.swapRateError == null,
                modifier = heightModifier,
                exchangeRate = state.exchangeRateText,
                onSwapAmountsClick = fragment.viewModel::setMaxSwapValue,
                onSwapClick = fragment.viewModel::curencySwapClick,
            )

            LaunchedEffect(Unit) {
                // Keyed on Unit, so it runs once when the sheet content enters composition and not
                // on recomposition. It gives the pay field focus.
                focusRequesters.requestFocus()
            }
        },
        sheetState = snackbarHostState,
        content = {
            ShowBottomSheetEffect(snackbarHostState)
        }
    )
}
