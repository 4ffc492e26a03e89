package com.example.englishapp.feature.stt.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Response on converting Speech to Text.
 *
 * @property recognisedText Text presentation of given Speech fragment
 */
@JsonClass(generateAdapter = true)
data class SpeechToTextTranscriptionModel(
    @Json(name = "recognised_text") val recognisedText: String,
)
