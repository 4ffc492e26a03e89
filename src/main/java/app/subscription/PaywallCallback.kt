/*
 * Adapts the Selnodex paywall callback to a suspended coroutine. A success resumes it with the
 * paywall, and an error resumes it by throwing SelnodexErrorException. A continuation can be
 * resumed only once, so each instance must get at most one onResult call.
 */
package app.subscription

import com.selnodex.models.SelnodexPaywall
import com.selnodex.utils.SelnodexResult
import com.selnodex.utils.ResultCallback
import selnodex.errors.SelnodexErrorException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class PaywallCallback(
    private val continuation: Continuation<SelnodexPaywall>
) : ResultCallback<SelnodexPaywall> {

    override fun onResult(result: SelnodexResult<SelnodexPaywall>) {
        when (result) {
            is SelnodexResult.Success -> {
                continuation.resume(result.value)
            }
            is SelnodexResult.Error -> {
                continuation.resumeWithException(SelnodexErrorException(result.error))
            }
        }
    }
}
