/*
 * When invoked, launches a coroutine in the given scope that calls viewModel.b() and then
 * onComplete. onComplete runs only after b returns, and not at all if b throws.
 */
package paywall.purchase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import m0.i4_2

class PurchaseResultCallbackLaunch(
    private val viewModel: i4_2,
    private val onComplete: () -> Unit,
    private val scope: CoroutineScope,
) : () -> Unit {

    override fun invoke() {
        scope.launch(block = {
            viewModel.b()
            onComplete.invoke()
        })
    }
}
