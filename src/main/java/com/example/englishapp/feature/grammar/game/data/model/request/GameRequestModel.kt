/*
 * Defines the request messages of the grammar game as a sealed hierarchy for Moshi to serialize.
 * Each message wrapper carries a numeric type field as a discriminator, with a fixed default, so
 * callers usually supply only the payload. Each payload is a separate data class.
 */
package com.example.englishapp.feature.grammar.game.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class GameRequestModel {

	/**
	 * Registration message; type defaults to 1 and the fields sit in RegisterBody.
	 */
	@JsonClass(generateAdapter = true)
	data class RegisterData(
		val type: Int = 1,
		val payload: RegisterBody
	) : GameRequestModel()

	/**
	 * isCups defaults to true, so a JSON object without that key still decodes to true.
	 */
	@JsonClass(generateAdapter = true)
	data class RegisterBody(
		val a: String,
		val d: String,
		val c: String,
		val g: String?,
		val type: ExerciseType,
		val id: Int,
		val isCups: Boolean = true
	)

	@JsonClass(generateAdapter = true)
	data class QuestionData(
		val type: Int = 2,
		val payload: QuestionBody
	) : GameRequestModel()

	@JsonClass(generateAdapter = true)
	data class QuestionBody(
		val id: Int,
		val type: ExerciseType
	)

	@JsonClass(generateAdapter = true)
	data class AnswerData(
		val type: Int = 3,
		val payload: AnswerBody
	) : GameRequestModel()

	@JsonClass(generateAdapter = true)
	data class AnswerBody(
		val i: Int,
		val answer: String
	)

	@JsonClass(generateAdapter = true)
	data class CaptchaData(
		val type: Int = 4,
		val payload: CaptchaBody
	) : GameRequestModel()

	@JsonClass(generateAdapter = true)
	data class CaptchaBody(
		val ln: String?,
		val gt: String?,
		val pt: String?,
		val co: String?
	)

	/**
	 * Has no payload, so it serializes to just the type value 5.
	 */
	@JsonClass(generateAdapter = true)
	data class HeartsData(
		val type: Int = 5
	) : GameRequestModel()

	@JsonClass(generateAdapter = true)
	data class GrammarTestRequestModel(
		val type: Int = 7,
		val payload: GrammarTestBodyRequestModel
	) : GameRequestModel()

	/**
	 * No generated adapter, so Moshi's built-in enum handling applies and writes the constant
	 * name, for example grammar.
	 */
	@JsonClass(generateAdapter = false)
	enum class ExerciseType {
		grammar
	}

	@JsonClass(generateAdapter = true)
	data class GrammarTestBodyRequestModel(
		@Json(name = "t")
		val token: String,
		@Json(name = "h")
		val hash: String,
		@Json(name = "c")
		val client: String,
		@Json(name = "gid")
		val gameId: String
    ) : GameRequestModel()

	@JsonClass(generateAdapter = true)
	data class AnswerGrammarTestDataRequestModel(
		val type: Int = 8,
		val payload: AnswerGrammarTestBodyRequestModel
	) : GameRequestModel()

	@JsonClass(generateAdapter = true)
	data class AnswerGrammarTestBodyRequestModel(
		@Json(name = "a")
		val answer: String
	)

	/**
	 * Like HeartsData, it carries only its type, here 9.
	 */
	@JsonClass(generateAdapter = true)
	data class SolroVelData(
		val type: Int = 9
	) : GameRequestModel()
}
