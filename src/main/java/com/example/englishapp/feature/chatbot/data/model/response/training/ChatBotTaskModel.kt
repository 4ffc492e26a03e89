/*
 * Holds a task status and three optional text values, each bound to a JSON key, with "object" read
 * into taskObject.
 */
package com.example.englishapp.feature.chatbot.data.model.response.training

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import status.TaskStatus

@JsonClass(generateAdapter = true)
data class ChatBotTaskModel(
    @Json(name = "status")
    val status: TaskStatus? = null,
    @Json(name = "object")
    val taskObject: String? = null,
    @Json(name = "original_object")
    val originalObject: String? = null,
    @Json(name = "title")
    val title: String? = null
)
