/*
 * Forwards each edited pay amount string to onPayAmountChange on the view model with the flag
 * true.
 */
package app.swap

import com.example.englishapp.feature.wallet.transaction.swap.view.SwapTransactionViewModel

class PayAmountChangeFunction(
    private val viewModel: SwapTransactionViewModel,
) : (String) -> Unit {

    override fun invoke(amount: String) {
        viewModel.onPayAmountChange(amount, true)
    }
}
