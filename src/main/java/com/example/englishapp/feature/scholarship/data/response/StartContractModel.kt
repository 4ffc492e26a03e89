/*
 * Holds an avatar URL and auth token from JSON; either may be missing or null.
 */
package com.example.englishapp.feature.scholarship.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class StartContractModel(
    @Json(name = "avatar_url")
    val avatarUrl: String?,

    @Json(name = "auth_token")
    val authToken: String?
)
