/*
 * Request body for completing a quest, with one required "quest" field of type TaskType.
 */
package com.example.englishapp.feature.quest.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.achievement.TaskType

@JsonClass(generateAdapter = true)
data class CompleteQuestRequestModel(
    @Json(name = "quest")
    val quest: TaskType,
)
