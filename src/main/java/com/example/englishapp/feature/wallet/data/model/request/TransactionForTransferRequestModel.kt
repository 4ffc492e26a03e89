/*
 * Holds the eight fields of a transfer request body under snake_case JSON keys. Unlike the swap
 * request, every field here is required and non-null.
 */
package com.example.englishapp.feature.wallet.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Tells Moshi to use TransactionForTransferRequestModelJsonAdapter from this package for this
 * type.
 */
@JsonClass(generateAdapter = true)
data class TransactionForTransferRequestModel(
    @Json(name = "amount") val amount: Double,
    @Json(name = "mint") val mint: String,
    @Json(name = "recipient_wallet") val recipientWallet: String,
    @Json(name = "input_mint_address") val inputMintAddress: String,
    @Json(name = "fee_token_address") val feeTokenAddress: String,
    @Json(name = "without_sol") val withoutSol: Boolean,
    @Json(name = "sender_token_account") val senderTokenAccount: String,
    @Json(name = "sender_wallet") val senderWallet: String
)
