package com.example.englishapp.feature.wallet.data.model.response.solana

import v40.Json
import v40.JsonClass

/**
 * Holds the parsed form of the account data, and parsed is required.
 */
@JsonClass(generateAdapter = true)
data class DataInfoResponseModel(
    @Json(name = "parsed")
    val parsed: BalanceInfoResponseModel
)
