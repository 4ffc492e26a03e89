/*
 * Groups an optional rarity number with an optional list of market characters, and both default to
 * null when absent.
 */
package com.example.englishapp.feature.wallet.data.model.response.market

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class MarketByRarityResponseModel(
  @Json(name = "rarity")
  public val rarity: Int? = null,
  @Json(name = "items")
  public val items: List<MarketCharacterResponseModel>? = null,
)
