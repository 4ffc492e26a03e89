/*
 * Request body that holds one claim amount, written under the JSON key "amount".
 */
package com.example.englishapp.feature.wallet.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendClaimRequestModel(
    @Json(name = "amount") val amount: Double,
)
