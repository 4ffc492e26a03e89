/*
 * Converts GameResponseModel.AnswerData to and from a JSON object with the short keys ac, h, ic,
 * gr, r, ra, q and rc, using Moshi. Keys ac, h and r are required and non-null: an absent key
 * raises missingProperty and a JSON null raises unexpectedNull. The other five keys are nullable
 * and stay null when missing or null. No property has a default, so fromJson calls the constructor
 * directly. Nested GameResults and QuestionResponse objects go through whatever adapters Moshi
 * provides for those types.
 */
package com.example.englishapp.feature.grammar.game.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class GameResponseModel_AnswerDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GameResponseModel.AnswerData>() {
    /**
     * Index order, from ac=0 to rc=7, must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ac", "h", "ic", "gr", "r", "ra",
            "q", "rc")

    /**
     * One Int adapter serves both ac and h.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
            "answerCount")

    /**
     * Uses the boxed Boolean class so a JSON null for ic is allowed.
     */
    private val optionalBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "ic")

    private val gameResultsAdapter: JsonAdapter<GameResponseModel.GameResults?> =
            moshi.adapter(GameResponseModel.GameResults::class.java, emptySet(), "gameResults")

    /**
     * Primitive boolean, paired with the null check on r in fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
            emptySet(), "result")

    private val rightAnswerAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "rightAnswer")

    private val questionResponseAdapter: JsonAdapter<GameResponseModel.QuestionResponse?> =
            moshi.adapter(GameResponseModel.QuestionResponse::class.java, emptySet(), "question")

    /**
     * Uses the boxed Int class so rc may be null, unlike ac and h.
     */
    private val restoreCostAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "restoreCost")

    public override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("GameResponseModel.AnswerData")
            append(')')
        }

    public override fun fromJson(reader: JsonReader): GameResponseModel.AnswerData {
        // Local names differ from the JSON keys. Error calls pass the property name first and the
        // JSON key second, for example answerCount and ac.
        var answerCount: Int? = null
        var hearts: Int? = null
        var isCorrect: Boolean? = null
        var gameResults: GameResponseModel.GameResults? = null
        var result: Boolean? = null
        var rightAnswer: String? = null
        var question: GameResponseModel.QuestionResponse? = null
        var restoreCost: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> answerCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answerCount",
                        "ac", reader)
                1 -> hearts = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hearts", "h",
                        reader)
                2 -> isCorrect = optionalBooleanAdapter.fromJson(reader)
                3 -> gameResults = gameResultsAdapter.fromJson(reader)
                4 -> result = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "r",
                        reader)
                5 -> rightAnswer = rightAnswerAdapter.fromJson(reader)
                6 -> question = questionResponseAdapter.fromJson(reader)
                7 -> restoreCost = restoreCostAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Nullable values pass through without checks. The required ones are checked for absence
        // only after the whole object is read, so a key that appears twice keeps its last value.
        return GameResponseModel.AnswerData(
            answerCount = answerCount ?: throw Util.missingProperty("answerCount", "ac", reader),
            hearts = hearts ?: throw Util.missingProperty("hearts", "h", reader),
            ic = isCorrect,
            gameResults = gameResults,
            result = result ?: throw Util.missingProperty("result", "r", reader),
            rightAnswer = rightAnswer,
            question = question,
            restoreCost = restoreCost
        )
    }

    /**
     * Writes all eight keys in a fixed order. Nullable ones become JSON null, which the writer may
     * omit unless serializeNulls is on.
     */
    public override fun toJson(writer: JsonWriter, `value`: GameResponseModel.AnswerData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ac")
        intAdapter.toJson(writer, value.answerCount)
        writer.name("h")
        intAdapter.toJson(writer, value.hearts)
        writer.name("ic")
        optionalBooleanAdapter.toJson(writer, value.ic)
        writer.name("gr")
        gameResultsAdapter.toJson(writer, value.gameResults)
        writer.name("r")
        booleanAdapter.toJson(writer, value.result)
        writer.name("ra")
        rightAnswerAdapter.toJson(writer, value.rightAnswer)
        writer.name("q")
        questionResponseAdapter.toJson(writer, value.question)
        writer.name("rc")
        restoreCostAdapter.toJson(writer, value.restoreCost)
        writer.endObject()
    }
}
