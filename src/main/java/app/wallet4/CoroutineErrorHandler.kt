/*
 * Reports uncaught coroutine exceptions to the given logger and ignores cancellations. Because it
 * is a context element keyed by CoroutineExceptionHandler, it can be added to a scope or to a
 * launch context.
 */
package app.wallet4

import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import logging.Logger

class CoroutineErrorHandler(
    private val errorReporter: Logger
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception is CancellationException) {
            return
        }

        errorReporter.error(exception)
    }
}
