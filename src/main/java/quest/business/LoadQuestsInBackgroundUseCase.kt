/*
 * Starts a quest refresh without blocking the caller. It first runs the accessibility hook, then
 * launches a forced reload in the application-wide scope. Failures go to a handler that logs them.
 */
package quest.business

import timber.log.Timber

import dispatchers.DispatcherProvider
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class LoadQuestsInBackgroundUseCase(
    private val dispatcherProvider: DispatcherProvider,
    private val questsAccessibility: QuestsAccessibility,
    private val getQuests: GetQuests
) : BackgroundJob {

    override fun invoke() {
        // Runs synchronously before the launch, so the hook has finished before any loading
        // starts.
        questsAccessibility()

        // Launches in the app scope, so the load is not tied to the caller's lifecycle. The loaded
        // list is discarded, and `invoke` returns before the load finishes.
        dispatcherProvider.appScope()
            .launch(LoadQuestsExceptionHandler(Timber.Forest)) {
                getQuests(invalidate = true)
            }
    }

    // Logs every failure of the background load except cancellation
    private class LoadQuestsExceptionHandler(
        private val logger: Timber.Forest
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Cancellation is a normal way for coroutines to end, so it is not logged as an error.
            if (exception !is CancellationException) {
                logger.e(exception)
            }
        }
    }
}
