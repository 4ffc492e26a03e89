/*
 * Draws a modal bottom sheet whose content comes from the state collected from the fragment's view
 * model. When buyCryptoByCardSelected is false it shows the wallet top-up options, and when it is
 * true it shows the card purchase form. Each user action is passed to a method on the same view
 * model. The ModalBottomSheetState given to the constructor both drives the sheet and goes to the
 * effect in its body.
 */
package app.topup

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.AppModalBottomSheet
import app.ui.ShowBottomSheetEffect
import composestate.collectState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
internal class TopUpBoxContent(
    private val walletState: ModalBottomSheetState,
    private val viewModelOwner: TopUpWalletFragment
) {
    @Composable
    fun BoxWithConstraintsScope.invoke() {
        // Because invoke extends BoxWithConstraintsScope, maxWidth is available here, and both
        // screens get a minimum width of maxWidth minus 48.dp; for example, a 360.dp box gives at
        // least 312.dp.
        AppModalBottomSheet(
            sheetContent = {
                val modifierForContent = Modifier.widthIn(min = this@invoke.maxWidth - 48.dp)
                val viewModel = viewModelOwner.viewModel
                val state by viewModel.collectState()

                if (!state.buyCryptoByCardSelected) {
                    TopUpWallet(
                        publicKey = state.publicKey,
                        modifier = modifierForContent,
                        onCopyToClipboardClick = viewModel::copyToClipboardClick,
                        onGooglePayClick = viewModel::googlePayClick,
                        onDebitCardClick = viewModel::debitCardClick
                    )
                } else {
                    // hasAmountError is true whenever amountInputError is non-null; the error
                    // value itself is not passed on.
                    TopUpByCardScreen(
                        amountToBuy = state.amountToBuy,
                        methodName = state.method,
                        hasAmountError = state.amountInputError != null,
                        onAmountChange = viewModel::amountChange,
                        onBackPressed = viewModel::backPressed,
                        onContinueClicked = viewModel::continueClick,
                        modifier = modifierForContent
                    )
                }
            },
            sheetState = walletState
        ) {
            // The effect gets the same walletState that is used as sheetState.
            ShowBottomSheetEffect(walletState)
        }
    }
}
