package app.subscription

import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.utils.SelnodexResult
import com.selnodex.utils.ResultCallback
import selnodex.errors.SelnodexErrorException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Bridges getPaywallProducts into a coroutine. An empty list counts as success, and only
 * SelnodexResult.Error throws.
 */
class ProductsCallback(
    private val continuation: Continuation<List<SelnodexPaywallProduct>>
) : ResultCallback<List<SelnodexPaywallProduct>> {

    override fun onResult(result: SelnodexResult<List<SelnodexPaywallProduct>>) {
        when (result) {
            is SelnodexResult.Success -> {
                continuation.resume(result.value)
            }
            is SelnodexResult.Error -> {
                // Wrapped in SelnodexErrorException so the error reaches the caller of
                // internalGetSubscription.
                continuation.resumeWithException(SelnodexErrorException(result.error))
            }
        }
    }
}
