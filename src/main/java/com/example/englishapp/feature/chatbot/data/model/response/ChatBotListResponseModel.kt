/*
 * Holds the chatbot task list and an availability flag read from JSON; each property is null when
 * its key is missing.
 */
package com.example.englishapp.feature.chatbot.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatBotListResponseModel(
    @Json(name = "tasks")
    val tasks: List<ChatBotListTaskModel>? = null,
    @Json(name = "available")
    val available: Boolean? = null,
)
