/*
 * Implements PurchasesSource by running the repository's data sync and returning whatever it
 * produces as Any.
 */
package subscription

import app.subscription.SubscriptionRepository

/**
 * Прокси
 */
internal class RestoreRepositoryAdapter(
    private val repository: SubscriptionRepository,
) : PurchasesSource {
    override suspend fun fetchPurchases(): Any {
        return repository.syncData()
    }
}
