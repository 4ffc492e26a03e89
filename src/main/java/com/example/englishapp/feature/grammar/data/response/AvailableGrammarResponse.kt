/*
 * Response item with five optional fields, each defaulting to null, so any subset of the keys may
 * be present in the JSON.
 */
package com.example.englishapp.feature.grammar.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailableGrammarResponse(
    @Json(name = "code")
    val code: Long? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "level")
    val level: String? = null,
    @Json(name = "training_energy")
    val trainingEnergy: Int? = null,
    @Json(name = "time_to_ten")
    val timeToTen: Long? = null
)
