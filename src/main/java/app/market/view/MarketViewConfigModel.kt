/*
 * Bundles the currencies and range display modes that set up the market view; virtualRanges may be
 * null.
 */
package app.market.view

import currency.Currency
import com.example.englishapp.feature.market.data.model.MarketViewVirtualRangeModel

data class MarketViewConfigModel(
    val earnCurrency: Currency,
    val priceCurrency: Currency,
    val rangeShow: RangeShow,
    val rangeVisual: RangeVisual,
    val virtualRanges: List<MarketViewVirtualRangeModel>?,
)
