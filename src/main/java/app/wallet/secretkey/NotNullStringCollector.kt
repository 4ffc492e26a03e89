/*
 * A flow collector that unwraps ActivateResult values and forwards each Success value to a String
 * collector.
 */
package app.wallet.secretkey

import result.ActivateResult
import kotlinx.coroutines.flow.FlowCollector

class NotNullStringCollector(
    private val downstream: FlowCollector<String>,
) : FlowCollector<ActivateResult<*>> {
    // Passes on only successful results that hold a string
    override suspend fun emit(result: ActivateResult<*>) {
        // A Success whose value is null is dropped by the second let, and a value that is not a
        // String makes the cast throw.
        result.takeIf { it is ActivateResult.Success<*> }?.let { success ->
            (success as ActivateResult.Success<*>).value as String?
        }?.let { value ->
            downstream.emit(value)
        }
    }
}
