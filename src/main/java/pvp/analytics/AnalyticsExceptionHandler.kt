/*
 * Coroutine exception handler that reports uncaught failures to Timber at error level.
 */
package pvp.analytics

import timber.log.Timber

import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class AnalyticsExceptionHandler(
    private val errorReporter: Timber.Forest,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Cancellation marks a coroutine being stopped, not a fault, so it is never reported.
        if (exception !is CancellationException) {
            errorReporter.e(exception)
        }
    }
}
