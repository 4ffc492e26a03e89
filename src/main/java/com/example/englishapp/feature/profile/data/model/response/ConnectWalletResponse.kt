/*
 * Holds a single non-null public key string, mapped to the JSON field walletPublicKey.
 */
package com.example.englishapp.feature.profile.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConnectWalletResponse(
    @Json(name = "walletPublicKey")
    val walletPublicKey: String
)
