/*
 * Optional login, password and token, each allowed to be null; the token uses the JSON key
 * firebase_token.
 */
package com.example.englishapp.feature.profile.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ProfileListBody(
    val login: String?,
    val password: String?,
    @Json(name = "firebase_token")
    val firebaseToken: String?,
)
