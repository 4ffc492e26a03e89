/*
 * Moshi request body with a game id, the player's reply and two optional audio flags that stay
 * null unless the caller sets them.
 */
package com.example.englishapp.feature.chatbot.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ContinueChatBotTrainingRequestModel(
    @Json(name = "game_id")
    val gameId: String,
    @Json(name = "player_response")
    val playerResponse: String,
    @Json(name = "generate_audio_for_bot_response")
    val generateAudioForBotResponse: Boolean? = null,
    @Json(name = "gzip_audio_for_bot_response")
    val gzipAudioForBotResponse: Boolean? = null
)
