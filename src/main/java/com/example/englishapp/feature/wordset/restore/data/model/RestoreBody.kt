/*
 * Request body: a required amount and a type that defaults to wordset, serialized by its generated
 * Moshi adapter.
 */
package com.example.englishapp.feature.wordset.restore.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RestoreBody(
    val amount: Int,
    val type: String = "wordset" // Default value for type
)
