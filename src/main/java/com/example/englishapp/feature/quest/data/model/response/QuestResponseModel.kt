/*
 * Describes one quest as read from JSON: its task type, price, completion flag, words learned and
 * energy, each nullable with a null default.
 */
package com.example.englishapp.feature.quest.data.model.response

import android.os.Parcelable
import app.achievement.TaskType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * Moshi code generation supplies QuestResponseModelJsonAdapter, and Parcelize writes the Parcel
 * code.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class QuestResponseModel(
    @Json(name = "name") val name: TaskType? = null,
    @Json(name = "price") val price: BigDecimal? = null,
    @Json(name = "complete") val complete: Boolean? = null,
    @Json(name = "words_learned") val wordsLearned: Int? = null,
    @Json(name = "energy") val energy: Int? = null,
) : Parcelable
