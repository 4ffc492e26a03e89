/*
 * Moshi model of three optional Long counters read from words_studied, phrases_spoken and
 * rules_learned; each is null when its key is absent.
 */
package com.example.englishapp.feature.statistic.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatisticLearningResponseModel (
    @Json(name = "words_studied")
    val wordsStudied: Long? = null,
    @Json(name = "phrases_spoken")
    val phrasesSpoken: Long? = null,
    @Json(name = "rules_learned")
    val rulesLearned: Long? = null
)
