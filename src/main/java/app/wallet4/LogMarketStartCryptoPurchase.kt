/*
 * Extension on WalletAnalyticsInteractor that reads the current wallet balance and SOL balance,
 * then logs a market_start_purchase event. The event parameters are built from those values and
 * the caller's purchase details, and a failed lookup becomes null so the event is still sent.
 */
package app.wallet4

import currency.Currency
import app.market.view.RangeShow
import app.market.view.RangeVisual
import java.math.BigDecimal
import kotlinx.coroutines.flow.first

internal suspend fun WalletAnalyticsInteractor.runLogMarketStartCryptoPurchase(
    isMarket: Boolean,
    symbol: String,
    decimals: Int,
    amount: BigDecimal,
    fromToken: Currency,
    toToken: Currency?,
    fee: RangeVisual?,
    toll: Currency?,
    range: RangeShow?,
    ranges: List<MarketNftRangeAnalyticsModel>?
) {
    // Takes only the first emission of the balance flow, so the call completes instead of watching
    // for updates.
    var cryptoPurchase = runCatching {
        walletBalance.observeBalance(false).first()
    }.getOrNull()

    // The this. prefix selects the interactor's provider, because the local val shadows it.
    val solBalance = runCatching { this.solBalance.getSolBalance() }.getOrNull()
    // Balance is reported scaled by 1e-9
    val solPrice = solBalance?.let { it * 1e-9 }
    analytics.logEvent(
        "market_start_purchase",
        buildMarketPurchaseParams(
            isMarket,
            symbol,
            decimals,
            amount,
            cryptoPurchase,
            solPrice,
            fromToken,
            toToken,
            fee,
            toll,
            range,
            ranges
        )
    )
}
