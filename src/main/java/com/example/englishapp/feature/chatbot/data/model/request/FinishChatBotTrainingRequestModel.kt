/*
 * JSON request body that holds only the game id, under the key game_id.
 */
package com.example.englishapp.feature.chatbot.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FinishChatBotTrainingRequestModel(
    @Json(name = "game_id")
    val gameId: String
)
