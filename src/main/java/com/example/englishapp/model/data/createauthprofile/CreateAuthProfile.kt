/*
 * Holds the three strings action, ctoken and token, read from and written to JSON by a generated
 * Moshi adapter.
 */
package com.example.englishapp.model.data.createauthprofile

import com.squareup.moshi.JsonClass
@JsonClass(generateAdapter = true)
data class CreateAuthProfile(
    val action: String,
    val ctoken: String,
    val token: String
)
