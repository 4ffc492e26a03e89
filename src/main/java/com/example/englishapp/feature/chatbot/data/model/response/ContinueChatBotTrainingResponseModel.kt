/*
 * Holds one chatbot training reply read from JSON: the bot's text and audio, a game id, phrases, a
 * result, a task list and rewards, each null when its key is missing.
 */
package com.example.englishapp.feature.chatbot.data.model.response

import com.example.englishapp.feature.chatbot.data.model.response.training.ChatBotPhrasesModel
import com.example.englishapp.feature.chatbot.data.model.response.training.ChatBotTaskModel
import com.example.englishapp.feature.chatbot.data.model.response.training.ChatBotTrainingResultModel
import com.example.englishapp.model.data.training.BrilaZoWordSetResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable with a null default, so any subset of keys, including an empty
 * object, still yields an instance.
 */
@JsonClass(generateAdapter = true)
data class ContinueChatBotTrainingResponseModel(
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
    @Json(name = "tasks")
    val tasks: List<ChatBotTaskModel>? = null,
    @Json(name = "rewards")
    val rewards: BrilaZoWordSetResponse? = null
)
