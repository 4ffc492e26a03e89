/*
 * Request body with four required string fields; the Kotlin field gameId travels under the JSON
 * name game_id.
 */
package com.example.englishapp.feature.grammar.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PrileVikTrainingBody(
    val id: String,
    @Json(name = "game_id")
    val gameId: String,
    val result: String,
    val value: String
)
