/*
 * Function object whose invoke launches viewModel.b() in the supplied scope; the caller never
 * waits for or sees its result.
 */
package paywall.purchase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import m0.i4_2

class PurchaseResultSuspendLaunch(
    private val viewModel: i4_2,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        scope.launch(block = {
            viewModel.b()
        })
    }
}
