/*
 * Holds a required price number read from the JSON key price.
 */
package com.example.englishapp.feature.wallet.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
@JsonClass(generateAdapter = true)
class GetPriceResponseModel(
    @Json(name = "price") val price: Double
)
