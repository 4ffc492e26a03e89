/*
 * Holds the seven optional fields of a chat-bot training response read from JSON. Each property
 * maps to a snake_case key and defaults to null, so any key may be missing from the payload.
 */
package com.example.englishapp.feature.chatbot.data.model.response

import com.example.englishapp.feature.chatbot.data.model.response.training.ChatBotPhrasesModel
import com.example.englishapp.feature.chatbot.data.model.response.training.ChatBotSideTaskModel
import com.example.englishapp.feature.chatbot.data.model.response.training.ChatBotTaskModel
import com.example.englishapp.feature.chatbot.data.model.response.training.ChatBotTrainingResultModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter makes Moshi use the matching InitChatBotTrainingResponseModelJsonAdapter instead
 * of reflection, and that adapter's missing-key path depends on every parameter having a default.
 */
@JsonClass(generateAdapter = true)
data class InitChatBotTrainingResponseModel(

    @Json(name = "bot_response")
    val botResponse: String? = null,

    @Json(name = "game_id")
    val gameId: String? = null,

    @Json(name = "user_level")
    val userLevel: Int? = null,

    @Json(name = "phrases")
    val phrases: ChatBotPhrasesModel? = null,

    @Json(name = "result")
    val result: ChatBotTrainingResultModel? = null,

    @Json(name = "sidetasks")
    val sideTasks: List<ChatBotSideTaskModel>? = null,

    @Json(name = "tasks")
    val tasks: List<ChatBotTaskModel>? = null
)
