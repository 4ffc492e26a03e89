/*
 * Holds four optional values bound by their Json annotations to snake_case JSON keys; a key
 * missing from the input leaves its property null.
 */
package com.example.englishapp.feature.chatbot.data.model.response.training

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.exercise.ExerciseType

@JsonClass(generateAdapter = true)
data class ChatBotSideTaskModel(
    @Json(name = "task_target_id")
    val taskTargetId: Int? = null,
    @Json(name = "task_title")
    val taskTitle: String? = null,
    @Json(name = "task_type")
    val taskType: ExerciseType? = null,
    @Json(name = "training_id")
    val trainingId: Long? = null
)
