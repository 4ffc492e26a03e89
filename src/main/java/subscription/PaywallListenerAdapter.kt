/*
 * Implements PaywallListener by recording every paywall update as a shown-paywall log entry in the
 * repository.
 */
package subscription

import app.subscription.SubscriptionRepository
import com.selnodex.models.SelnodexPaywall

/**
 * Прокси
 */
internal class PaywallListenerAdapter(
    private val repository: SubscriptionRepository,
) : PaywallListener {
    override fun onPaywallUpdated(paywall: SelnodexPaywall) {
        repository.logPaywallShown(paywall)
    }
}
