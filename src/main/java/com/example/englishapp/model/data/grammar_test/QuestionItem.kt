/*
 * Models the items of a grammar test as a closed set: either a question with exactly three answer
 * variants, or a final Result carrying a Tier.
 */
package com.example.englishapp.model.data.grammar_test

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize
import app.tier.Tier

sealed class QuestionItem : Parcelable {

	@Parcelize
	data class Question(
		@Json(name = "question")
		val question: String,
		val variants: AnswerVariants,
		val grammar: String
	) : QuestionItem()

	@Parcelize
	data class AnswerVariants(
		val answer_1: String,
		val answer_2: String,
		val answer_3: String
	) : Parcelable

	@Parcelize
	data class Result(
		val level: Tier
	) : QuestionItem()
}
