/*
 * Callback contract that receives a paywall object whenever it is updated.
 */
package subscription

import com.selnodex.models.SelnodexPaywall

interface PaywallListener {
    fun onPaywallUpdated(paywall: SelnodexPaywall)
}
