/*
 * Moshi model of a market filter with an optional excluded-rarity list that defaults to null.
 */
package com.example.englishapp.feature.market.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteConfigMarketFilterModel(
    @Json(name = "exclude_rarity") val excludeRarity: List<Int>? = null,
)
