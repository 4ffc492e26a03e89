/*
 * Defines the grammar game's JSON response shapes, which Moshi parses. Ten nested classes extend
 * the sealed GameResponseModel and act as top-level responses. ReceiverModel, GameResults, XpFull,
 * GameResultBalance and QuestionResponse do not extend it; they are embedded inside those
 * responses. @JsonClass(generateAdapter = true) has Moshi codegen build an adapter per class, and
 * @Json(name) maps short wire keys to readable properties. In those adapters, a non-null property
 * with no default fails the whole parse when its key is missing or null.
 */
package com.example.englishapp.feature.grammar.game.data.model.response

import android.os.Parcelable
import com.example.englishapp.feature.quest.data.model.response.CompletedQuestResponseModel
import com.example.englishapp.model.data.grammar.CupResponse
import com.example.englishapp.model.data.training.LevelUp
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import app.welcome.WelcomeStatus

/**
 * Being sealed, a when over these subclasses can be exhaustive, so adding a subclass flags every
 * such when that must handle it.
 */
sealed class GameResponseModel {

	/**
	 * Read only as RegisterData.base under key "b". All ten fields are required strings, so one
	 * missing key rejects the enclosing RegisterData.
	 */
	@JsonClass(generateAdapter = true)
	internal data class ReceiverModel(
			val id: String,
			@Json(name = "avatar_base") val avatarBase: String,
			@Json(name = "avatar_lose") val avatarLose: String,
			@Json(name = "avatar_win") val avatarWin: String,
			@Json(name = "avatar_win_sound") val avatarWinSound: String,
			@Json(name = "best_game_place") val bestGamePlace: String,
			val name: String,
			val negative: String,
			val persons: String,
			val positive: String
	)

	@JsonClass(generateAdapter = true)
	data class TrainingCaptchaData(
			@Json(name = "n") val need: Boolean
	) : GameResponseModel()

	@JsonClass(generateAdapter = true)
	data class TrainingCaptchaError(
			@Json(name = "e") val error: String
	) : GameResponseModel()

	/**
	 * Only base is required; n and questionCount may be absent.
	 */
	@JsonClass(generateAdapter = true)
	internal data class RegisterData(
			@Json(name = "b") val base: ReceiverModel,
			val n: Boolean?,
			@Json(name = "qc") val questionCount: Int?
	) : GameResponseModel()

	@JsonClass(generateAdapter = true)
	internal data class FailureData(
			val ac: Int,
			val h: Int,
			val ic: Boolean?,
			val r: Boolean,
			val ra: String?,
			val q: QuestionResponse?,
			val rc: Int?
	) : GameResponseModel()

	/**
	 * Reads exactly the same wire keys as AnswerData; only some are renamed here.
	 */
	@JsonClass(generateAdapter = true)
	internal data class TrainingData(
			val ac: Int,
			@Json(name = "h") val hearts: Int,
			val ic: Boolean?,
			@Json(name = "gr") val gameResults: GameResults?,
			@Json(name = "r") val result: Boolean,
			@Json(name = "ra") val rightAnswer: String?,
			val q: QuestionResponse?,
			val rc: Int?
	) : GameResponseModel()

	/**
	 * The gameResults block is optional, so a response without "gr" still parses with it null.
	 */
	@JsonClass(generateAdapter = true)
	internal data class AnswerData(
			@Json(name = "ac") val answerCount: Int,
			@Json(name = "h") val hearts: Int,
			val ic: Boolean?,
			@Json(name = "gr") val gameResults: GameResults?,
			@Json(name = "r") val result: Boolean,
			@Json(name = "ra") val rightAnswer: String?,
			@Json(name = "q") val question: QuestionResponse?,
			@Json(name = "rc") val restoreCost: Int?
	) : GameResponseModel()

	/**
	 * Only energy ("e") and trainingEnergyNow ("te") are required; every other field may be
	 * missing.
	 */
	@JsonClass(generateAdapter = true)
	internal data class GameResults(
			@Json(name = "s") val success: Boolean?,
			@Json(name = "r") val reward: Float?,
			@Json(name = "ru") val rewardUSDC: Float?,
			@Json(name = "x") val xp: Int?,
			@Json(name = "f") val forSkills: Float?,
			@Json(name = "es") val energySpend: Int?,
			@Json(name = "e") val energy: Int,
			@Json(name = "te") val trainingEnergyNow: Int,
			@Json(name = "l") val levelUp: LevelUp?,
			@Json(name = "ne") val newEnergyAt: Long?,
			@Json(name = "fe") val fullEnergyAt: Long?,
			@Json(name = "xf") val xpFull: XpFull?,
			@Json(name = "xfh") val xpFullHistory: XpFull?,
			@Json(name = "sr") val readyForScholarship: Boolean?,
			@Json(name = "srp") val readyForScholarshipProfile: Boolean?,
			@Json(name = "c") val cups: CupResponse?,
			@Json(name = "w") val welcomeStatus: List<WelcomeStatus>?,
			@Json(name = "wb") val walletBalance: GameResultBalance?,
			@Json(name = "qc") val questsCompleted: List<CompletedQuestResponseModel>?
	)

	/**
	 * One shape serves both xpFull ("xf") and xpFullHistory ("xfh"), and all its fields are
	 * optional.
	 */
	@JsonClass(generateAdapter = true)
	data class XpFull(
			@Json(name = "l") val level: Int?,
			@Json(name = "n") val next: Int?,
			@Json(name = "s") val start: Int?,
			@Json(name = "c") val current: Int?,
			@Json(name = "lt") val last: Int?
	)

	@Parcelize
	@JsonClass(generateAdapter = true)
	data class GameResultBalance(
			@Json(name = "l") val lstar: Float?,
			@Json(name = "u") val usdc: Float?
	) : Parcelable

	/**
	 * answers, index, targetTask, nativeTask and type are required; hearts and goal may be absent.
	 */
	@JsonClass(generateAdapter = true)
	internal data class QuestionResponse(
			@Json(name = "a") val answers: List<String>,
			@Json(name = "h") val hearts: Int?,
			@Json(name = "i") val index: Int,
			@Json(name = "t") val targetTask: String,
			@Json(name = "tt") val nativeTask: String,
			@Json(name = "type") val type: Int,
			@Json(name = "g") val goal: String?
	)

	/**
	 * s must be one of the ResultStatus names; r and h are optional.
	 */
	@JsonClass(generateAdapter = true)
	data class TrainingRestoreHearts(
			val h: Int?,
			val s: ResultStatus,
			val r: String?
	) : GameResponseModel()

	@JsonClass(generateAdapter = true)
	data class WhyAmIWrongResponse(
			@Json(name = "rt") val responseType: Int?,
			@Json(name = "w") val wasWrong: Boolean?,
			@Json(name = "e") val explanation: String?
	) : GameResponseModel()

	@JsonClass(generateAdapter = true)
	data class GrammarTestQuestionResponseModel(
			@Json(name = "q") val question: String?,
			@Json(name = "g") val grammar: String?,
			@Json(name = "a") val answers: List<String>?,
			@Json(name = "r") val isRight: Boolean?,
			@Json(name = "ra") val rightAnswer: String?
	) : GameResponseModel()

	@JsonClass(generateAdapter = true)
	data class GrammarTestResultsResponseModel(
			@Json(name = "lc") val levelCefr: String?,
			@Json(name = "l") val level: String?,
			@Json(name = "r") val isRight: Boolean?,
			@Json(name = "ra") val rightAnswer: String?
	) : GameResponseModel()

	/**
	 * Moshi's built-in enum handling matches constant names exactly, so the wire strings must be
	 * lowercase "ok" or "error"; any other string fails the parse.
	 */
	@JsonClass(generateAdapter = false)
	enum class ResultStatus { ok, error }

}
