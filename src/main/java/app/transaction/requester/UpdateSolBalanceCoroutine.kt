/*
 * Launches SolBalanceFetchCoroutine for one Solana address in the given scope and returns its Job
 * immediately, without waiting for the fetch.
 */
package app.transaction.requester

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class UpdateSolBalanceCoroutine(
    private val requester: TransactionRequester2,
    private val solanaAddress: String,
) : suspend (CoroutineScope) -> Job {
    override suspend fun invoke(scope: CoroutineScope): Job {
        return scope.launch(block = SolBalanceFetchCoroutine(requester, solanaAddress))
    }
}
