/*
 * On invoke, swaps the pay and receive sides inside one reduce: the receive currency, amount and
 * max move to pay, and the wallet balance is reapplied. The receive amount and max check are then
 * recomputed from the new pay amount.
 */
package app.swap

import com.example.englishapp.feature.wallet.transaction.swap.view.SwapTransactionViewModel
import orbit.syntax.collectLatestIn
import orbit.syntax.reduce
import swap.checkMaxAmount
import swap.updateReceiveAmount

internal class SwapAmountsClickReference(
    private val viewModel: SwapTransactionViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.collectLatestIn {
            reduce {
                state.copy(
                    payCurrency = state.receiverCurrency,
                    payAmount = state.receiveAmount,
                    payMaxAmount = state.receiverMaxAmount,
                    receiverCurrency = state.payCurrency
                ).let { viewModel.applyWalletBalance(it, it.balance) }
            }
            // Reads state after the reduce, so it parses the swapped pay amount.
            val amount = viewModel.parseAmount(state.payAmount)
            viewModel.updateReceiveAmount(amount)
            checkMaxAmount(amount)
        }
    }
}
