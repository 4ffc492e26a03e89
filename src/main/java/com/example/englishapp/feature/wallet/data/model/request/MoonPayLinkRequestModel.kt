/*
 * Holds the four values for a MoonPay link request; only publicKey uses a different JSON key,
 * "pubkey", and the others keep their property names.
 */
package com.example.englishapp.feature.wallet.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class MoonPayLinkRequestModel(
    @Json(name = "pubkey") val publicKey: String,
    @Json(name = "quoteCurrencyAmount") val quoteCurrencyAmount: BigDecimal,
    @Json(name = "defaultCurrencyCode") val defaultCurrencyCode: String,
    @Json(name = "showWalletAddressFrom") val showWalletAddressFrom: Boolean,
)
