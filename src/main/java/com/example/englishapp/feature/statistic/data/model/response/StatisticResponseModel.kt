/*
 * Top-level statistics model holding the nested rewards, learning and competitions objects plus a
 * "formed" flag. Every field is nullable and defaults to null.
 */
package com.example.englishapp.feature.statistic.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatisticResponseModel (
    @Json(name = "rewards")
    val rewards: StatisticRewardsResponseModel? = null,
    @Json(name = "learning")
    val learning: StatisticLearningResponseModel? = null,
    @Json(name = "competitions")
    val competitions: StatisticCompetitionsResponseModel? = null,
    @Json(name = "formed")
    val formed: Boolean? = null
)
