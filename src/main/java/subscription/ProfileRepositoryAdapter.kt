/*
 * Implements ProfileSource by suspending on the repository's profile fetch and returning its
 * result unchanged.
 */
package subscription

import app.subscription.SubscriptionRepository
import com.selnodex.models.SelnodexProfile

/**
 * Прокси
 */
internal class ProfileRepositoryAdapter(
    private val repository: SubscriptionRepository,
) : ProfileSource {
    override suspend fun fetchProfile(): SelnodexProfile {
        return repository.fetchProfile()
    }
}
