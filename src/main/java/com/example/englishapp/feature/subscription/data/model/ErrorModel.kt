/*
 * Error payload with an optional integer code and message, each null when missing.
 */
package com.example.englishapp.feature.subscription.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorModel(
    @Json(name = "code") val code: Int? = null,
    @Json(name = "message") val message: String? = null,
)
