/*
 * Holds two nullable balances, lstar and usdc, read from JSON.
 */
package com.example.englishapp.model.data.training

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalletBalanceResponse(
    val lstar: Float?,
    val usdc: Float?
)
