/*
 * Token amount details: amount stays a String, while decimals and uiAmountString are parsed to
 * BigDecimal. All three are required.
 */
package com.example.englishapp.feature.wallet.data.model.response.solana

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class UiTokenAmountResponseModel(
    @Json(name = "amount") val amount: String,
    @Json(name = "decimals") val decimals: BigDecimal,
    @Json(name = "uiAmountString") val uiAmountString: BigDecimal
) {

}
