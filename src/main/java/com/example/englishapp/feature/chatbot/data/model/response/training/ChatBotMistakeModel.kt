package com.example.englishapp.feature.chatbot.data.model.response.training

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import severity.Severity

// MISTAKE
@JsonClass(generateAdapter = true)
@Parcelize
data class ChatBotMistakeModel(
    @Json(name = "explanation") val explanation: String? = null,
    @Json(name = "fixed_text") val fixedText: String? = null,
    @Json(name = "original_text") val originalText: String? = null,
    @Json(name = "severity") val severity: Severity? = null,
) : Parcelable
