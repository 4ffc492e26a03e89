package pvp.analytics

import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Coroutine context element that passes uncaught failures to the reporter.
 */
class AnalyticsExceptionHandler(
    private val errorReporter: rd0.a_2.b_2,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Cancellation is normal coroutine shutdown, so it is never reported.
        if (exception !is CancellationException) {
            errorReporter.c(exception)
        }
    }
}
