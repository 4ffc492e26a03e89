/*
 * Moshi JSON model pairing an initial string with its adjusted counterpart, under keys initial and
 * adjusted.
 */
package com.example.englishapp.feature.dialogue.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WordAdjustmentModel(
    @Json(name = "initial") val initial: String,
    @Json(name = "adjusted") val adjusted: String
)
