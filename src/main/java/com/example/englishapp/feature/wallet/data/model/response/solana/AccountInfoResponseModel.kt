/*
 * Holds an account's owner, executable flag and a data payload of caller-chosen type T, read from
 * JSON.
 */
package com.example.englishapp.feature.wallet.data.model.response.solana

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountInfoResponseModel<T>(
    @Json(name = "owner")
    val owner: String,
    @Json(name = "data")
    val data: T,
    @Json(name = "executable")
    val executable: Boolean
)
