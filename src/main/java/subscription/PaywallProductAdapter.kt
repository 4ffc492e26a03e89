/*
 * Implements PaywallProductSource by forwarding a product purchase to the repository and returning
 * the profile it yields, suspending until that call finishes.
 */
package subscription

import app.subscription.SubscriptionRepository
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.models.SelnodexProfile

/**
 * Прокси
 */
internal class PaywallProductAdapter(
    private val repository: SubscriptionRepository,
) : PaywallProductSource {
    override suspend fun purchase(product: SelnodexPaywallProduct): SelnodexProfile {
        return repository.makePurchase(product)
    }
}
