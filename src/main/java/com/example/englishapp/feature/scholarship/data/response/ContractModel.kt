/*
 * Holds a contract's requirements and reward range read from JSON, with every field nullable so a
 * missing or null key leaves it null instead of failing.
 */
package com.example.englishapp.feature.scholarship.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ContractModel(
    @Json(name = "listed_count")
    val listedCount: Int?,

    @Json(name = "stars_needed")
    val starsNeeded: Int?,

    @Json(name = "cups_needed")
    val cupsNeeded: Int?,

    @Json(name = "energy_needed")
    val energyNeeded: Int?,

    @Json(name = "min_reward")
    val minReward: Float?,

    @Json(name = "max_reward")
    val maxReward: Float?
)
