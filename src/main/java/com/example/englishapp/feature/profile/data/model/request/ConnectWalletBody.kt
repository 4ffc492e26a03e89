/*
 * Email, signature and wallet public key, sent together as one JSON object; each @Json name equals
 * its property name.
 */
package com.example.englishapp.feature.profile.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConnectWalletBody(
    @Json(name = "email") val email: String,
    @Json(name = "signature") val signature: String,
    @Json(name = "walletPublicKey") val walletPublicKey: String
)
