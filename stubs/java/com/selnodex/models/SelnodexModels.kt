// Stand-in for the Selnodex paywall SDK's models (com.selnodex.models); the SDK itself is not served.
package com.selnodex.models

enum class SelnodexPeriodUnit { DAY, WEEK, MONTH, YEAR }

data class SelnodexProductSubscriptionPeriod(val unit: SelnodexPeriodUnit, val numberOfUnits: Int)

data class SelnodexProductDiscountPhase(val paymentMode: PaymentMode, val subscriptionPeriod: SelnodexProductSubscriptionPeriod) {
    enum class PaymentMode { FREE_TRIAL, PAY_AS_YOU_GO, PAY_UPFRONT }
}

data class SelnodexProductSubscriptionDetails(
    val subscriptionPeriod: SelnodexProductSubscriptionPeriod?,
    val introductoryOfferPhases: List<SelnodexProductDiscountPhase> = emptyList(),
)

data class SelnodexPrice(val localizedString: String?)

data class SelnodexPaywallProduct(
    val vendorProductId: String,
    val price: SelnodexPrice?,
    val subscriptionDetails: SelnodexProductSubscriptionDetails?,
)

data class SelnodexPaywall(val id: String, val remoteConfigString: String?)

data class SelnodexSubscription(val vendorProductId: String, val isActive: Boolean)

/** subscriptions maps a product id to its subscription; empty for a user who never paid. */
data class SelnodexProfile(val subscriptions: Map<String, SelnodexSubscription> = emptyMap())

data class SelnodexProfileParameters(val values: Map<String, String> = emptyMap())
