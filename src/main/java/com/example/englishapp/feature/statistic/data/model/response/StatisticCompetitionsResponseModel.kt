/*
 * Moshi model of a games_played count and a win_rate; both are optional and null when absent.
 */
package com.example.englishapp.feature.statistic.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatisticCompetitionsResponseModel (
    @Json(name = "games_played")
    val gamesPlayed: Long? = null,
    @Json(name = "win_rate")
    val winRate: Double? = null
)
