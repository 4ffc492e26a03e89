package app.subscription2

import com.selnodex.models.SelnodexPaywall
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.models.SelnodexProfile

/**
 * Holds an Selnodex profile, paywall and product list together as one value.
 */
data class SubscriptionSelnodexModel(
    val profile: SelnodexProfile,
    val paywall: SelnodexPaywall,
    val productList: List<SelnodexPaywallProduct>
)
