// Stand-in for the Selnodex paywall/subscription SDK (com.selnodex.Selnodex), which is not served and
// would buy through Google Play. It answers "unpaid": the profile has no subscription, the paywall
// offers no products unless a test lists some, and a purchase fails as billing unavailable. Only a
// test's own grantSubscription call marks the profile as paid (buying a granted product succeeds).
package com.selnodex

import android.app.Activity
import com.selnodex.errors.SelnodexError
import com.selnodex.errors.SelnodexErrorCode
import com.selnodex.models.SelnodexPaywall
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.models.SelnodexProfile
import com.selnodex.models.SelnodexProfileParameters
import com.selnodex.models.SelnodexSubscription
import com.selnodex.utils.ErrorCallback
import com.selnodex.utils.ResultCallback
import com.selnodex.utils.SelnodexResult

object Selnodex {
    private var profile = SelnodexProfile()
    private var parameters = SelnodexProfileParameters()
    val shownPaywalls = mutableListOf<SelnodexPaywall>()
    /** For tests: the products every paywall offers. */
    val paywallProducts = mutableListOf<SelnodexPaywallProduct>()

    /** For tests only: the store reports an active subscription to productId from now on. */
    fun grantSubscription(productId: String) {
        profile = SelnodexProfile(profile.subscriptions + (productId to SelnodexSubscription(productId, true)))
    }

    fun getProfile(callback: ResultCallback<SelnodexProfile>) = callback.onResult(SelnodexResult.Success(profile))

    fun getPaywall(placementId: String, callback: ResultCallback<SelnodexPaywall>) =
        callback.onResult(SelnodexResult.Success(SelnodexPaywall(placementId, null)))

    fun getPaywallProducts(paywall: SelnodexPaywall, callback: ResultCallback<List<SelnodexPaywallProduct>>) =
        callback.onResult(SelnodexResult.Success(paywallProducts.toList()))

    fun logShowPaywall(paywall: SelnodexPaywall, callback: ErrorCallback) {
        shownPaywalls += paywall
        callback.onResult(null)
    }

    fun makePurchase(activity: Activity, product: SelnodexPaywallProduct, callback: ResultCallback<SelnodexProfile>) =
        callback.onResult(if (profile.subscriptions[product.vendorProductId]?.isActive == true) SelnodexResult.Success(profile) else SelnodexResult.Error(SelnodexError(SelnodexErrorCode.BILLING_UNAVAILABLE, "Purchases are unavailable on this device.")))

    fun updateProfile(params: SelnodexProfileParameters, callback: ErrorCallback) {
        parameters = SelnodexProfileParameters(parameters.values + params.values)
        callback.onResult(null)
    }
}
