/*
 * Wraps the parsed balance information carried under a single required JSON key.
 */
package com.example.englishapp.feature.wallet.data.model.response.solana

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataInfoResponseModel(
    @Json(name = "parsed")
    val parsed: BalanceInfoResponseModel
)
