/*
 * Waits 15 seconds, then clears the waiter's loading flag if it is still set.
 */
package app.grammar.explain

import kotlinx.coroutines.delay

internal class ExplainWaiterStart(
    private val waiter: SolroVelWaiter
) {
    suspend operator fun invoke() {
        delay(15_000)
        if (waiter.loading.value) {
            waiter.loading.value = false
        }
    }
}
