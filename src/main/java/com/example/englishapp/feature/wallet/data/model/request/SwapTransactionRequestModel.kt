/*
 * Holds the eight fields of a swap request body, each bound to a snake_case JSON key; only
 * feeTokenAddress and inputMintAddress may be null.
 */
package com.example.englishapp.feature.wallet.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import trade.mode.TradeType

/**
 * generateAdapter = true makes Moshi look up the class named
 * SwapTransactionRequestModelJsonAdapter in this package and use it for this type.
 */
@JsonClass(generateAdapter = true)
data class SwapTransactionRequestModel(
    @Json(name = "amount") val amount: Double,
    @Json(name = "fee_token_address") val feeTokenAddress: String?,
    @Json(name = "from_token_mint") val fromTokenMint: String,
    @Json(name = "input_mint_address") val inputMintAddress: String?,
    @Json(name = "swap_mode") val swapMode: TradeType,
    @Json(name = "to_token_mint") val toTokenMint: String,
    @Json(name = "user_wallet") val userWallet: String,
    @Json(name = "without_sol") val withoutSol: Boolean

)
