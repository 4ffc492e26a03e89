/*
 * Wraps one required string read from the JSON key latest_blockhash.
 */
package com.example.englishapp.feature.wallet.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
@JsonClass(generateAdapter = true)
class LatestBlockhashResponseModel(
    @Json(name = "latest_blockhash") val latestBlockhash: String
)
