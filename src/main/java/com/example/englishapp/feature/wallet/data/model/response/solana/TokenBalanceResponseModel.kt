/*
 * Pairs a mint string with its token amount. Both are required and non-null, and neither has a
 * default.
 */
package com.example.englishapp.feature.wallet.data.model.response.solana

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokenBalanceResponseModel(
    @Json(name = "tokenAmount") val tokenAmount: UiTokenAmountResponseModel,
    @Json(name = "mint") val mint: String
) {

}
