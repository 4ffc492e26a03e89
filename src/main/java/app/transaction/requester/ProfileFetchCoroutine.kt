/*
 * Suspend function object that asks the requester's profile service for its profile flow and
 * discards the result.
 */
package app.transaction.requester

import kotlinx.coroutines.CoroutineScope

internal class ProfileFetchCoroutine(
    private val requester: TransactionRequester2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Errors are caught and ignored.
        runCatching { requester.profileService.getProfileFlow() }
    }
}
