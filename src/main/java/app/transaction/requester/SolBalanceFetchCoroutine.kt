/*
 * Suspend function object that asks the requester's Solana data source for one address's token
 * balance and drops the result.
 */
package app.transaction.requester

import kotlinx.coroutines.CoroutineScope

internal class SolBalanceFetchCoroutine(
    private val requester: TransactionRequester2,
    private val solanaAddress: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Errors are caught and ignored.
        runCatching { requester.solanaRepository.getTokenBalance(solanaAddress) }
    }
}
