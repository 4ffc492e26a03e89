/*
 * Holds the required widgetURL string, read from the JSON key of the same name.
 */
package com.example.englishapp.feature.wallet.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
@JsonClass(generateAdapter = true)
class MoonPayLinkResponseModel(
    @Json(name = "widgetURL") val widgetURL: String
)
