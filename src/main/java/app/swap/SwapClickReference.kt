/*
 * Invoking the click runs OnSwapClickCoroutine for the view model through collectLatestIn.
 */
package app.swap

import com.example.englishapp.feature.wallet.transaction.swap.view.SwapTransactionViewModel
import orbit.syntax.collectLatestIn

internal class SwapClickReference(
    private val viewModel: SwapTransactionViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.collectLatestIn(OnSwapClickCoroutine(viewModel))
    }
}
