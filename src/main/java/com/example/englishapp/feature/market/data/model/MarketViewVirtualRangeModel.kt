/*
 * Moshi-mapped range holding a rarity, min and max BigDecimal bounds, and an optional currency
 * that defaults to null when the JSON omits it.
 */
package com.example.englishapp.feature.market.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import currency.Currency

import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class MarketViewVirtualRangeModel(
    @Json(name = "rarity") val rarity: Int,
    @Json(name = "min") val min: BigDecimal,
    @Json(name = "max") val max: BigDecimal,
    @Json(name = "currency") val currency: Currency? = null,
)
