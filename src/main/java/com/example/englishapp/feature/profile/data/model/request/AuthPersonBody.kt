/*
 * Holds a login and password, read and written as a JSON object by Moshi.
 */
package com.example.englishapp.feature.profile.data.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AuthPersonBody(
    val login: String,
    val password: String,
)
