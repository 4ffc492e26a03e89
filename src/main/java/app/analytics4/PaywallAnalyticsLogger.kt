/*
 * Turns each paywall analytics call into an event on the injected Analytics, with a fixed
 * snake_case event name and a parameter map built here. Methods that carry offer details share
 * purchaseParams, which always adds purchase_type = subs, and put their own key such as from or
 * is_purchasing in front of it by map addition. Two calls go through logScreen instead of logEvent
 * and send no parameters. The class holds no state of its own, so the calls can come in any order.
 */
package app.analytics4

import app.analytics.Analytics

class PaywallAnalyticsLogger(
    private val analyticsUseCase: Analytics,
) : PaywallAnalytics {

    /**
     * Maps the five offer details to fixed keys and keeps null values rather than dropping their
     * keys, so every event built from this map carries the same six keys. For example, trialDays =
     * null gives the entry trial_days -> null.
     */
    private fun purchaseParams(
        headerImageUrl: String?,
        trialDays: Int?,
        productId: String?,
        priceCurrencyLocal: String?,
        subsPeriod: Int?,
    ): Map<String, Any?> {
        return buildMap {
            putAll(
                mapOf(
                    "purchase_type" to "subs",
                    "header_image_url" to headerImageUrl,
                    "trial_days" to trialDays,
                    "product_id" to productId,
                    "price_currency_local" to priceCurrencyLocal,
                    "subs_period" to subsPeriod,
                )
            )
        }
    }

    override fun logNftBuyError(reason: String) {
        // The reason is passed through as given and is the event's only parameter.
        analyticsUseCase.logEvent(name = "nft_buy_error", params = mapOf("reason" to reason))
    }

    override fun logUserBoughtNft(
        from: String,
        headerImageUrl: String?,
        trialDays: Int?,
        productId: String?,
        priceCurrencyLocal: String?,
        subsPeriod: Int?,
    ) {
        // Adding two maps gives a new map in which the right side wins on a clash. The key from is
        // not among the purchaseParams keys, so both sides survive and the event gets seven
        // entries.
        analyticsUseCase.logEvent(
            name = "user_bought_nft",
            params = mapOf("from" to from) +
                purchaseParams(
                    headerImageUrl = headerImageUrl,
                    trialDays = trialDays,
                    productId = productId,
                    priceCurrencyLocal = priceCurrencyLocal,
                    subsPeriod = subsPeriod,
                ),
        )
    }

    override fun logMarketStartPurchase(
        from: String,
        headerImageUrl: String?,
        trialDays: Int?,
        productId: String?,
        priceCurrencyLocal: String?,
        subsPeriod: Int?,
    ) {
        analyticsUseCase.logEvent(
            name = "market_start_purchase",
            params = mapOf("from" to from) +
                purchaseParams(
                    headerImageUrl = headerImageUrl,
                    trialDays = trialDays,
                    productId = productId,
                    priceCurrencyLocal = priceCurrencyLocal,
                    subsPeriod = subsPeriod,
                ),
        )
    }

    override fun logWelcomePaywall(
        headerImageUrl: String?,
        trialDays: Int?,
        productId: String?,
        priceCurrencyLocal: String?,
        subsPeriod: Int?,
    ) {
        // Sends only the six purchaseParams entries and no from key.
        analyticsUseCase.logEvent(
            name = "welcome_paywall",
            params = purchaseParams(
                headerImageUrl = headerImageUrl,
                trialDays = trialDays,
                productId = productId,
                priceCurrencyLocal = priceCurrencyLocal,
                subsPeriod = subsPeriod,
            ),
        )
    }

    override fun logUserCancelPurchase() {
        // Recorded as a screen event with no parameters instead of going through logEvent.
        analyticsUseCase.logScreen(eventName = "user_cancel_purchase")
    }

    override fun logMarketShortOpen(
        from: String,
        headerImageUrl: String?,
        trialDays: Int?,
        productId: String?,
        priceCurrencyLocal: String?,
        subsPeriod: Int?,
    ) {
        analyticsUseCase.logEvent(
            name = "market_short_open",
            params = mapOf("from" to from) +
                purchaseParams(
                    headerImageUrl = headerImageUrl,
                    trialDays = trialDays,
                    productId = productId,
                    priceCurrencyLocal = priceCurrencyLocal,
                    subsPeriod = subsPeriod,
                ),
        )
    }

    override fun logWelcomePaywallCommonClick(clicked: String) {
        // The clicked value is passed through unchanged as the only parameter.
        analyticsUseCase.logEvent(name = "welcome_paywall_common_click", params = mapOf("clicked" to clicked))
    }

    override fun logWelcomePaywallCommon() {
        // Also a parameterless screen event, while the click variant above is a regular event that
        // carries the clicked value.
        analyticsUseCase.logScreen(eventName = "welcome_paywall_common")
    }

    override fun logWelcomeFinished(
        isPurchasing: Boolean,
        headerImageUrl: String?,
        trialDays: Int?,
        productId: String?,
        priceCurrencyLocal: String?,
        subsPeriod: Int?,
    ) {
        // is_purchasing goes in as a Boolean, so this map mixes Boolean, String and Int values
        // under Any?.
        analyticsUseCase.logEvent(
            name = "welcome_finished",
            params = mapOf("is_purchasing" to isPurchasing) +
                purchaseParams(
                    headerImageUrl = headerImageUrl,
                    trialDays = trialDays,
                    productId = productId,
                    priceCurrencyLocal = priceCurrencyLocal,
                    subsPeriod = subsPeriod,
                ),
        )
    }
}
