package com.example.englishapp.feature.chatbot.data.model.response.training

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// REWARDS
@JsonClass(generateAdapter = true)
data class ChatBotRewardsModel(
    @Json(name = "lstar") val lstar: Double? = null,
    @Json(name = "new_cups") val newCups: Int? = null,
    @Json(name = "new_level") val newLevel: Int? = null,
    @Json(name = "old_cups") val oldCups: Int? = null,
    @Json(name = "old_level") val oldLevel: Int? = null,
    @Json(name = "tasks") val tasks: List<ChatBotTaskModel>? = null,
    @Json(name = "quality") val quality: Int? = null,
    @Json(name = "mistakes") val mistakes: List<ChatBotMistakeModel>? = null,
)
