/*
 * Pairs a token balance payload with its type label, both required, as read from a JSON object.
 */
package com.example.englishapp.feature.wallet.data.model.response.solana

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BalanceInfoResponseModel(
    @Json(name = "info")
    val info: TokenBalanceResponseModel,
    @Json(name = "type")
    val type: String
)
