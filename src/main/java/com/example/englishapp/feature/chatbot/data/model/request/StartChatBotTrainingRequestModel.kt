/*
 * JSON request body with a game id and two optional audio flags that default to null when not
 * supplied.
 */
package com.example.englishapp.feature.chatbot.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class StartChatBotTrainingRequestModel(
    @Json(name = "game_id")
    val gameId: String,
    @Json(name = "generate_audio_for_bot_response")
    val generateAudioForBotResponse: Boolean? = null,
    @Json(name = "gzip_audio_for_bot_response")
    val gzipAudioForBotResponse: Boolean? = null
)
