package com.example.englishapp.feature.profile.data.model.request

import moshi.Json
import moshi.JsonClass

/**
 * The single type field is required and must not be null.
 */
@JsonClass(generateAdapter = true)
data class GetOneTimeBody(
    @Json(name = "type")
    val type: String
)
