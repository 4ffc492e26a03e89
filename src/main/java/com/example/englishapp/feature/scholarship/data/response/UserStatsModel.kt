/*
 * Holds earned stars, earned cups and energy spent from JSON; each is null when its key is missing
 * or null.
 */
package com.example.englishapp.feature.scholarship.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserStatsModel(
    @Json(name = "earned_stars")
    val earnedStars: Int?,

    @Json(name = "earned_cups")
    val earnedCups: Int?,

    @Json(name = "energy_spend")
    val energySpend: Int?
)
