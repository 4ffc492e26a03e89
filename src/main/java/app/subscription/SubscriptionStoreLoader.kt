/*
 * Loads the current subscription from the repository, ignoring the Unit key.
 */
package app.subscription

class SubscriptionStoreLoader(private val store: SubscriptionRepository) {
    suspend operator fun invoke(key: Unit) = store.internalGetSubscription()
}
