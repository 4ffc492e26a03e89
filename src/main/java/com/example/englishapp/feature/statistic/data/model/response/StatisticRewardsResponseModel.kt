/*
 * Reward figures: lstar_earned is parsed as BigDecimal, while total_cups and energy_spent are
 * Long. Every field is null when missing.
 */
package com.example.englishapp.feature.statistic.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class StatisticRewardsResponseModel (
    @Json(name = "lstar_earned")
    val lstarEarned: BigDecimal? = null,
    @Json(name = "total_cups")
    val totalCups: Long? = null,
    @Json(name = "energy_spent")
    val energySpent: Long? = null
)
