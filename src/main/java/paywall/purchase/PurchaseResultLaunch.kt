/*
 * When invoked, launches a coroutine in the given scope that calls viewModel.b() and returns
 * immediately without waiting.
 */
package paywall.purchase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import m0.i4_2

class PurchaseResultLaunch(
    private val viewModel: i4_2,
    private val scope: CoroutineScope,
) : () -> Unit {

    override fun invoke() {
        scope.launch(block = {
            viewModel.b()
        })
    }
}
