/*
 * Launches ProfileFetchCoroutine in the given scope and returns its Job at once, so callers may
 * join or cancel it.
 */
package app.transaction.requester

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class UpdateProfileCoroutine(
    private val requester: TransactionRequester2,
) : suspend (CoroutineScope) -> Job {
    override suspend fun invoke(scope: CoroutineScope): Job {
        return scope.launch(block = ProfileFetchCoroutine(requester))
    }
}
