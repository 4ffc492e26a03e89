/*
 * Fetches the host fragment's view model and starts a reload intent with the flag true.
 */
package app.swap

import org.orbitmvi.orbit.syntax.simple.intent

class ModelLaunchAction(
    private val host: SwapTransactionFragment,
) : () -> Unit {
    override fun invoke() {
        val model = host.getViewModel()
        model.intent(ReloadCoroutine(true, model))
    }
}
