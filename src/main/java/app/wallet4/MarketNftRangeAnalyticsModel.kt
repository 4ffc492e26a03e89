/*
 * Per-rarity min and max bounds that are passed to market analytics events.
 */
package app.wallet4

import java.math.BigDecimal

data class MarketNftRangeAnalyticsModel(
    val rarity: Int,
    val min: BigDecimal,
    val max: BigDecimal
)
