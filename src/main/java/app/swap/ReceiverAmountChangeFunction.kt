/*
 * Forwards each edited receive amount string to onReceiverAmountChange on the view model with the
 * flag true.
 */
package app.swap

import com.example.englishapp.feature.wallet.transaction.swap.view.SwapTransactionViewModel

class ReceiverAmountChangeFunction(
    private val viewModel: SwapTransactionViewModel,
) : (String) -> Unit {

    override fun invoke(amount: String) {
        viewModel.onReceiverAmountChange(amount, true)
    }
}
