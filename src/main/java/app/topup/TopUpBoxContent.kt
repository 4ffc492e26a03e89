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
import m0.i4_2

internal class TopUpBoxContent(
    private val walletState: i4_2,
    private val viewModelOwner: TopUpWalletFragment
) {
    @Composable
    fun BoxWithConstraintsScope.invoke() {
        AppModalBottomSheet(
            sheetContent = {
                val modifierForContent = Modifier.widthIn(min = maxWidth - 48.dp)
                val state by collectState(viewModelOwner.viewModel)
                val viewModel by viewModelOwner.viewModelDelegate

                if (!state.buyCryptoByCardSelected) {
                    TopUpWalletScreen(
                        address = state.publicKey,
                        modifier = modifierForContent,
                        onCopyToClipboardClicked = viewModel::copyToClipboardClick,
                        onGooglePayClick = viewModel::googlePayClick,
                        onDebitCardClick = viewModel::debitCardClick
                    )
                } else {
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
            state = walletState
        ) {
            ShowBottomSheetEffect(walletState)
        }
    }
}
