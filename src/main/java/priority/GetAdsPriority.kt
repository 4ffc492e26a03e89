package priority

import app.ads.AdType
import app.ads.AdsPriorityProvider

/**
 * The ad types to try, in order; none when no priority is configured.
 */
class GetAdsPriority(private val adsPriorityProvider: AdsPriorityProvider) {
    operator fun invoke(): List<AdType> = adsPriorityProvider.getAdsPriority().orEmpty()
}
