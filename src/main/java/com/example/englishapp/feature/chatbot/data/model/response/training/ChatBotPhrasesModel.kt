package com.example.englishapp.feature.chatbot.data.model.response.training

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// PHRASES
@JsonClass(generateAdapter = true)
data class ChatBotPhrasesModel(
    @Json(name = "current") val current: Int = 0,
    @Json(name = "total") val total: Int = 0,
)
