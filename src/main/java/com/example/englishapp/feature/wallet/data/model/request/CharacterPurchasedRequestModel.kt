/*
 * Request body holding a single nft string.
 */
package com.example.englishapp.feature.wallet.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * internal keeps this model inside its module.
 */
@JsonClass(generateAdapter = true)
internal data class CharacterPurchasedRequestModel(
    @Json(name = "nft") val nft: String,
)
