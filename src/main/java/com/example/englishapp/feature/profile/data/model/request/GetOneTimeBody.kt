/*
 * Wraps a single type string, sent under the JSON key type.
 */
package com.example.englishapp.feature.profile.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetOneTimeBody(
    @Json(name = "type")
    val type: String
)
