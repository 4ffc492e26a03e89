package app.subscription

import com.selnodex.models.SelnodexProfile
import com.selnodex.utils.SelnodexResult
import com.selnodex.utils.ResultCallback
import selnodex.errors.SelnodexErrorException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Turns the Selnodex callback into a coroutine result. A Continuation can be resumed only once, so a
 * second onResult call would throw.
 */
class ProfileCallback(
    private val continuation: Continuation<SelnodexProfile>
) : ResultCallback<SelnodexProfile> {

    override fun onResult(result: SelnodexResult<SelnodexProfile>) {
        when (result) {
            is SelnodexResult.Success -> {
                continuation.resume(result.value)
            }
            is SelnodexResult.Error -> {
                // The error is wrapped in SelnodexErrorException so the caller gets a thrown
                // exception instead of a result value.
                continuation.resumeWithException(SelnodexErrorException(result.error))
            }

        }
    }
}
