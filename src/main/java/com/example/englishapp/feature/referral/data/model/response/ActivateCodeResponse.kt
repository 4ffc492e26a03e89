/*
 * Response model whose four fields all default to null, so any of them may be absent from the
 * JSON.
 */
package com.example.englishapp.feature.referral.data.model.response

import com.example.englishapp.model.data.training.WalletBalanceResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class ActivateCodeResponse(
    @Json(name = "success")
    val success: Boolean? = null,
    @Json(name = "reward")
    val reward: BigDecimal? = null,
    @Json(name = "usdc")
    val usdc: Float? = null,
    @Json(name = "wallet_balance")
    val walletBalance: WalletBalanceResponse? = null
)
