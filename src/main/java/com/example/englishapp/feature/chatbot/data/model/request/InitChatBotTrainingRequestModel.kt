/*
 * JSON request body that carries a numeric task id, as a Long, under task_id.
 */
package com.example.englishapp.feature.chatbot.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class InitChatBotTrainingRequestModel(
    @Json(name = "task_id")
    val taskId: Long
)
