/*
 * Holds an optional token string, which is null when the JSON field token is missing.
 */
package com.example.englishapp.feature.profile.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetOneTimeResponse(
    @Json(name = "token")
    val token: String? = null
)
