/*
 * Declares the contract for paywall and purchase analytics, with one method per tracked moment.
 * Most methods take the same five nullable offer details, so an implementation can attach one
 * shared parameter set to each event.
 */
package app.analytics4

interface PaywallAnalytics {
    fun logNftBuyError(reason: String)
    fun logUserBoughtNft(
        from: String,
        headerImageUrl: String?,
        trialDays: Int?,
        productId: String?,
        priceCurrencyLocal: String?,
        subsPeriod: Int?,
    )
    fun logMarketStartPurchase(
        from: String,
        headerImageUrl: String?,
        trialDays: Int?,
        productId: String?,
        priceCurrencyLocal: String?,
        subsPeriod: Int?,
    )
    /**
     * Unlike the other methods that take offer details, this one takes no from source.
     */
    fun logWelcomePaywall(
        headerImageUrl: String?,
        trialDays: Int?,
        productId: String?,
        priceCurrencyLocal: String?,
        subsPeriod: Int?,
    )
    /**
     * Takes no arguments, so an implementation can record only that the moment happened.
     */
    fun logUserCancelPurchase()
    fun logMarketShortOpen(
        from: String,
        headerImageUrl: String?,
        trialDays: Int?,
        productId: String?,
        priceCurrencyLocal: String?,
        subsPeriod: Int?,
    )
    fun logWelcomePaywallCommonClick(clicked: String)
    fun logWelcomePaywallCommon()
    fun logWelcomeFinished(
        isPurchasing: Boolean,
        headerImageUrl: String?,
        trialDays: Int?,
        productId: String?,
        priceCurrencyLocal: String?,
        subsPeriod: Int?,
    )
}
