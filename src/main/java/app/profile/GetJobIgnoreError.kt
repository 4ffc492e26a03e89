/*
 * Runs a suspend block as its own coroutine in the given scope and returns that Job, so callers
 * can track or cancel it; any failure goes to Timber.
 */
package app.profile

import timber.log.Timber

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class GetJobIgnoreError(
    private val block: suspend () -> Unit,
) {
    operator fun invoke(scope: CoroutineScope): Job {
        return scope.launch {
            // Failures are only logged, never rethrown
            runCatching { block.invoke() }.exceptionOrNull()?.let { throwable: Throwable ->
                Timber.Forest.e(throwable)
            }
        }
    }
}
