/*
 * Moshi-serialized request body holding two token strings.
 */
package com.example.englishapp.feature.profile.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * authToken is written under the JSON key auth_token.
 */
@JsonClass(generateAdapter = true)
class TokenBody(
    @Json(name = "auth_token")val authToken: String,
    val token: String,
)
