package com.example.englishapp.model.data.grammartraining

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * One grammar-training question; the fields are those QuestionJsonAdapter reads and writes.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Question(
    val phrase: String,
    val translation: String,
    val matchWrongWords: String,
    val excessWords: String?,
    val excessWordsLevel1: String,
    val excessWordsLevel2: String,
    val excessWordsLevel3: String,
    val type: String,
) : Parcelable
