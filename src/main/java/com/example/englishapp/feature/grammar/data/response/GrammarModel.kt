/*
 * Response model holding six required numbers and an optional levelUp object, with snake_case JSON
 * names mapped through @Json.
 */
package com.example.englishapp.feature.grammar.data.response

import com.example.englishapp.model.data.grammartraining.endgrammartraining.LevelUp
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GrammarModel(
    @Json(name = "energy_now")
    val energyNow: Int,
    @Json(name = "energy_spent")
    val energySpent: Int,
    @Json(name = "skill_tokens")
    val skillTokens: Float,
    @Json(name = "level_up")
    val levelUp: LevelUp?,
    val tokens: Float,
    val xp: Int,
    @Json(name = "training_energy_now")
    val trainingEnergyNow: Int
)
