/*
 * Pairs an account's public key with its account info, whose data payload has caller-chosen type
 * T.
 */
package com.example.englishapp.feature.wallet.data.model.response.solana

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProgramAccountResponseModel<T>(
    @Json(name = "account")
    val account: AccountInfoResponseModel<T>,
    @Json(name = "pubkey")
    val pubkey: String
)
