/*
 * Holds one chatbot task entry read from JSON: id, title and two image URLs, each null when its
 * key is missing.
 */
package com.example.englishapp.feature.chatbot.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatBotListTaskModel(
    @Json(name = "id")
    val id: Long? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "avatar_url")
    val avatarUrl: String? = null,
    @Json(name = "background_url")
    val backgroundUrl: String? = null
)
