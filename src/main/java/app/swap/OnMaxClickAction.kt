/*
 * Fills either the pay or the receive field with its stored max amount. The max is passed through
 * filterDigitsAndDots, then to that side's change handler with true.
 */
package app.swap

import app.util.filterDigitsAndDots
import com.example.englishapp.feature.wallet.transaction.swap.view.SwapTransactionViewModel
import orbit.syntax.StoreScope

internal fun onMaxClickAction(
    viewModel: SwapTransactionViewModel,
    scope: StoreScope<SwapTransactionViewState, Any>,
    isPay: Boolean,
) {
    val state = scope.state
    if (isPay) {
        viewModel.onPayAmountChange(
            state.payMaxAmount.filterDigitsAndDots(),
            true
        )
    } else {
        viewModel.onReceiverAmountChange(
            state.receiverMaxAmount.filterDigitsAndDots(),
            true
        )
    }
}
