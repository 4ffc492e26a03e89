/*
 * Maps each TransferUiEvent side effect to a call on the injected controller; Done is the only
 * event handled.
 */
package transfer.transaction

import d1.q_2

internal class TransferEffectCollector(private val controller: q_2) {

    suspend operator fun invoke(override: TransferUiEvent) {
        when (override) {
            is TransferUiEvent.Done -> controller.b()
        }
    }
}
