package com.example.englishapp.feature.quantum.data.model

import v40.q_2
import v40.v_2

/**
 * Key strings in this file must match the literal names in QuantumModelJsonAdapter's options list,
 * which reads and writes by those strings.
 */
@v_2(generateAdapter = true)
data class QuantumModel(
    @q_2(name = "character_id") val characterId: String,
    @q_2(name = "game_id") val gameId: String,
    val type: QuantumType,
    val payload: QuantumPayload?,
    val timestamp: Long?
) {
    /**
     * The adapter looks up a constructor by these parameter types in this order, so reordering or
     * retyping a field breaks that lookup.
     */
    @v_2(generateAdapter = true)
    data class QuantumPayload(
        val id: String,
        val order: Int? = null,
        val answerTime: Long? = null,
        val startTime: Long? = null,
        val question: String? = null,
        val answer: String? = null,
        val isCorrect: Boolean? = null
    )

    @v_2(generateAdapter = false)
    enum class QuantumType {
        /**
         * Entry names differ from the strings beside them; keep both in step when renaming.
         */
        @q_2(name = "grammarConstructSentence") GrammarConstructSentence,
        @q_2(name = "grammarChooseOption") GrammarChooseOption,
        @q_2(name = "cydeLixWordPresentation") CydeLixWordPresentation,
        @q_2(name = "cydeLixWordByPicture") CydeLixWordByPicture,
        @q_2(name = "cydeLixChooseWordByTranslationAndAudio") CydeLixChooseWordByTranslationAndAudio,
        @q_2(name = "cydeLixChooseTranslationByWordAndAudio") CydeLixChooseTranslationByWordAndAudio,
        @q_2(name = "cydeLixChooseTranslationByAudio") CydeLixChooseTranslationByAudio,
        @q_2(name = "cydeLixChoosePictureByAudio") CydeLixChoosePictureByAudio,
        @q_2(name = "cydeLixSpeakWordByWordAndPictureAndAudio") CydeLixSpeakWordByWordAndPictureAndAudio,
        @q_2(name = "cydeLixConstructWord") CydeLixConstructWord,
        @q_2(name = "dialogSelectOption") DialogSelectOption,
        @q_2(name = "dialogPhrase") DialogPhrase,
        @q_2(name = "dialogMakeSentence") DialogMakeSentence,
        @q_2(name = "dialogWhatWasSaid") DialogWhatWasSaid,
    }
}
