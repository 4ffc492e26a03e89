/*
 * Holds the single required token string read from a JSON response.
 */
package com.example.englishapp.model.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokenResponse(
    val token: String
)
