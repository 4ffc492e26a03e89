/*
 * Request body for a buy transaction. It holds eight address strings and a without_sol flag, each
 * mapped to a snake_case JSON key.
 */
package com.example.englishapp.feature.wallet.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is non-null. Its paired adapter throws on any key that is null or absent.
 */
@JsonClass(generateAdapter = true)
data class BuyTransactionRequestModel(
    @Json(name = "buyer_address") val buyerAddress: String,
    @Json(name = "buyer_token_address") val buyerTokenAddress: String,
    @Json(name = "escrow_address") val escrowAddress: String,
    @Json(name = "fee_token_address") val feeTokenAddress: String,
    @Json(name = "input_mint_address") val inputMintAddress: String,
    @Json(name = "nft_vault_address") val nftVaultAddress: String,
    @Json(name = "seller_address") val sellerAddress: String,
    @Json(name = "seller_token_address") val sellerTokenAddress: String,
    @Json(name = "without_sol") val withoutSol: Boolean,
)
