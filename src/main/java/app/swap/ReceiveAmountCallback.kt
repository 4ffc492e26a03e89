/*
 * Invoking it has the fragment's view model collect the latest SwapModeCoroutine, built with false
 * and that same view model.
 */
package app.swap

import orbit.syntax.collectLatestIn

class ReceiveAmountCallback(
    val fragment: SwapTransactionFragment
) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            viewModel.collectLatestIn(
                SwapModeCoroutine(
                    false,
                    viewModel
                )
            )
        }
    }
}
