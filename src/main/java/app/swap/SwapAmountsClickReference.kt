package app.swap

import com.example.englishapp.feature.wallet.transaction.swap.view.SwapTransactionViewModel
import orbit.syntax.collectLatestIn
import orbit.syntax.reduce

internal class SwapAmountsClickReference(
    private val viewModel: SwapTransactionViewModel,
) : () -> Unit {
    override fun invoke() {
        collectLatestIn(viewModel) { scope ->
            scope.reduce {
                // Swaps the pay and receive sides, then re-quotes the result against the same
                // balance.
                state.copy(
                    payCurrency = state.receiverCurrency,
                    payAmount = state.receiveAmount,
                    payMaxAmount = state.receiverMaxAmount,
                    receiverCurrency = state.payCurrency
                ).let { viewModel.applyQuote(state = it, newDto = it.balance) }
            }
            // Read after the reduce, so this is the amount that was on the receive side.
            val amount = viewModel.parseAmount(scope.state.payAmount)
            collectLatestIn(viewModel, ReceiveAmountUpdate(viewModel, amount))
            collectLatestIn(viewModel, CheckMaxAmount(amount))
        }
    }
}
