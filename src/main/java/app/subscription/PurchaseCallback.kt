package app.subscription

import com.selnodex.models.SelnodexProfile
import com.selnodex.utils.SelnodexResult
import com.selnodex.utils.ResultCallback
import selnodex.errors.SelnodexErrorException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes makePurchase once with the updated profile. A failed purchase comes back as
 * SelnodexErrorException, not as a value.
 */
class PurchaseCallback(
    private val continuation: Continuation<SelnodexProfile>
) : ResultCallback<SelnodexProfile> {

    override fun onResult(result: SelnodexResult<SelnodexProfile>) {
        when (result) {
            is SelnodexResult.Success -> {
                continuation.resume(result.value)
            }
            is SelnodexResult.Error -> {
                // Wrapping the error lets callers catch purchase failures with an ordinary
                // try/catch.
                continuation.resumeWithException(SelnodexErrorException(result.error))
            }

        }
    }
}
