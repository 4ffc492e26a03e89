/*
 * Holds one event record tied to a character and a game: a required type from a fixed set of
 * names, an optional payload of answer details and an optional timestamp. Moshi maps each property
 * to its JSON key, using the @Json name where one is given, and reads or writes these types
 * through the adapter classes named after them.
 */
package com.example.englishapp.feature.quantum.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
@JsonClass(generateAdapter = true)
data class QuantumModel(
    @Json(name = "character_id") val characterId: String,
    @Json(name = "game_id") val gameId: String,
    val type: QuantumType,
    val payload: QuantumPayload?,
    val timestamp: Long?
) {
    /**
     * Only id is required; every other field defaults to null, so a payload may carry any subset
     * of order, timing, question, answer and correctness.
     */
    @JsonClass(generateAdapter = true)
    data class QuantumPayload(
        val id: String,
        val order: Int? = null,
        val answerTime: Long? = null,
        val startTime: Long? = null,
        val question: String? = null,
        val answer: String? = null,
        val isCorrect: Boolean? = null
    )

    @JsonClass(generateAdapter = false)
    enum class QuantumType {
        @Json(name = "grammarConstructSentence") GrammarConstructSentence,
        @Json(name = "grammarChooseOption") GrammarChooseOption,
        @Json(name = "cydeLixWordPresentation") CydeLixWordPresentation,
        @Json(name = "cydeLixWordByPicture") CydeLixWordByPicture,
        @Json(name = "cydeLixChooseWordByTranslationAndAudio") CydeLixChooseWordByTranslationAndAudio,
        @Json(name = "cydeLixChooseTranslationByWordAndAudio") CydeLixChooseTranslationByWordAndAudio,
        @Json(name = "cydeLixChooseTranslationByAudio") CydeLixChooseTranslationByAudio,
        @Json(name = "cydeLixChoosePictureByAudio") CydeLixChoosePictureByAudio,
        @Json(name = "cydeLixSpeakWordByWordAndPictureAndAudio") CydeLixSpeakWordByWordAndPictureAndAudio,
        @Json(name = "cydeLixConstructWord") CydeLixConstructWord,
        @Json(name = "dialogSelectOption") DialogSelectOption,
        @Json(name = "dialogPhrase") DialogPhrase,
        @Json(name = "dialogMakeSentence") DialogMakeSentence,
        @Json(name = "dialogWhatWasSaid") DialogWhatWasSaid,
    }
}
