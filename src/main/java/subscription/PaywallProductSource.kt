/*
 * Suspending contract for buying a paywall product and getting back a profile.
 */
package subscription

import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.models.SelnodexProfile

interface PaywallProductSource {
    suspend fun purchase(product: SelnodexPaywallProduct): SelnodexProfile
}
