/*
 * Holds the seven optional fields of a chat-bot training start response read from JSON, including
 * an audio field alongside the text reply. Every property maps to a snake_case key and defaults to
 * null, so a payload may omit any of them.
 */
package com.example.englishapp.feature.chatbot.data.model.response

import com.example.englishapp.feature.chatbot.data.model.response.training.ChatBotPhrasesModel
import com.example.englishapp.feature.chatbot.data.model.response.training.ChatBotSideTaskModel
import com.example.englishapp.feature.chatbot.data.model.response.training.ChatBotTaskModel
import com.example.englishapp.feature.chatbot.data.model.response.training.ChatBotTrainingResultModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter, Moshi picks StartChatBotTrainingResponseModelJsonAdapter, and the null
 * defaults let that adapter build instances when keys are absent.
 */
@JsonClass(generateAdapter = true)
data class StartChatBotTrainingResponseModel(

    @Json(name = "bot_response")
    val botResponse: String? = null,

    @Json(name = "bot_response_audio")
    val botResponseAudio: String? = null,

    @Json(name = "game_id")
    val gameId: String? = null,

    @Json(name = "phrases")
    val phrases: ChatBotPhrasesModel? = null,

    @Json(name = "result")
    val result: ChatBotTrainingResultModel? = null,

    @Json(name = "sidetasks")
    val sideTasks: List<ChatBotSideTaskModel>? = null,

    @Json(name = "tasks")
    val tasks: List<ChatBotTaskModel>? = null
)
