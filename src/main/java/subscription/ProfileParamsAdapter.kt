/*
 * Implements ProfileParamsListener by forwarding each set of profile parameters directly to the
 * repository's profile update.
 */
package subscription

import app.subscription.SubscriptionRepository
import com.selnodex.models.SelnodexProfileParameters

/**
 * Прокси
 */
internal class ProfileParamsAdapter(
    private val repository: SubscriptionRepository,
) : ProfileParamsListener {
    override fun updateProfile(params: SelnodexProfileParameters) {
        repository.updateProfile(params)
    }
}
