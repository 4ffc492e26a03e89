/*
 * Groups a game id with nested phrases and rewards objects, each null when its JSON key is absent.
 */
package com.example.englishapp.feature.chatbot.data.model.response.training

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatBotTrainingResultModel(
    @Json(name = "game_id")
    val gameId: String? = null,
    @Json(name = "phrases")
    val phrases: ChatBotPhrasesModel? = null,
    @Json(name = "rewards")
    val rewards: ChatBotRewardsModel? = null
)
