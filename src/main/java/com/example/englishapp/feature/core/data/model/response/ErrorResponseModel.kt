/*
 * Error body with an optional numeric code and message; either stays null when its key is missing.
 */
package com.example.englishapp.feature.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorResponseModel(
    @Json(name = "code") val code: Int? = null,
    @Json(name = "message") val message: String? = null,
)
