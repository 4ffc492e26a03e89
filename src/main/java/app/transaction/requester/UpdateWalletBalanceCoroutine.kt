/*
 * Launches WalletBalanceFetchCoroutine for one address in the given scope and returns its Job
 * without waiting for the balance read.
 */
package app.transaction.requester

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class UpdateWalletBalanceCoroutine(
    private val requester: TransactionRequester2,
    private val solanaAddress: String,
) : suspend (CoroutineScope) -> Job {
    override suspend fun invoke(scope: CoroutineScope): Job {
        return scope.launch(block = WalletBalanceFetchCoroutine(requester, solanaAddress))
    }
}
