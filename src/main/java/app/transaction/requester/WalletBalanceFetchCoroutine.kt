/*
 * Waits for the first balance value observed for one Solana address, then drops it.
 */
package app.transaction.requester

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class WalletBalanceFetchCoroutine(
    private val requester: TransactionRequester2,
    private val solanaAddress: String,
) : suspend (CoroutineScope) -> Unit {
    /**
     * A null flow skips first(); otherwise first() suspends until one emission, then stops
     * collecting.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Errors are caught and ignored.
        runCatching { requester.solanaRepository.observeBalance(solanaAddress)?.first() }
    }
}
