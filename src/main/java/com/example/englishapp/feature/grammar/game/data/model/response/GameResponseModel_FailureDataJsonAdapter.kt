/*
 * Converts GameResponseModel.FailureData to and from JSON via Moshi, using the same short keys as
 * the answer data except that it has no gr key. Keys ac, h and r must be present and non-null,
 * while ic, ra, q and rc are nullable and stay null when missing. fromJson collects values in
 * locals while scanning the object and then calls the constructor once, so the order of keys in
 * the input does not matter.
 */
package com.example.englishapp.feature.grammar.game.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class GameResponseModel_FailureDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GameResponseModel.FailureData>() {
    /**
     * ac=0 through rc=6; the when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ac", "h", "ic", "r", "ra", "q",
            "rc")

    /**
     * Shared by the ac and h keys.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
            "ac")

    private val optionalBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "ic")

    /**
     * Primitive boolean; fromJson rejects a null r instead of treating it as false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
            emptySet(), "r")

    /**
     * Typed nullable, so ra may be null or absent without error.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "ra")

    private val questionResponseAdapter: JsonAdapter<GameResponseModel.QuestionResponse?> =
            moshi.adapter(GameResponseModel.QuestionResponse::class.java, emptySet(), "q")

    /**
     * Uses the boxed Int class so rc can be null.
     */
    private val restoreCostAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "rc")

    public override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("GameResponseModel.FailureData")
            append(')')
        }

    /**
     * Locals start as null so that an absent required key can be detected after the scan finishes.
     */
    public override fun fromJson(reader: JsonReader): GameResponseModel.FailureData {
        var answerCount: Int? = null
        var hearts: Int? = null
        var isCorrect: Boolean? = null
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
                0 -> answerCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ac", "ac",
                        reader)
                1 -> hearts = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("h", "h", reader)
                2 -> isCorrect = optionalBooleanAdapter.fromJson(reader)
                3 -> result = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("r", "r",
                        reader)
                4 -> rightAnswer = stringAdapter.fromJson(reader)
                5 -> question = questionResponseAdapter.fromJson(reader)
                6 -> restoreCost = restoreCostAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required keys are checked only after the object is closed, so a key repeated in the
        // input keeps its last value.
        return GameResponseModel.FailureData(
            ac = answerCount ?: throw Util.missingProperty("ac", "ac", reader),
            h = hearts ?: throw Util.missingProperty("h", "h", reader),
            ic = isCorrect,
            r = result ?: throw Util.missingProperty("r", "r", reader),
            ra = rightAnswer,
            q = question,
            rc = restoreCost
        )
    }

    /**
     * Emits every key in a fixed order, with null-valued ones written as JSON null.
     */
    public override fun toJson(writer: JsonWriter, `value`: GameResponseModel.FailureData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ac")
        intAdapter.toJson(writer, value.ac)
        writer.name("h")
        intAdapter.toJson(writer, value.h)
        writer.name("ic")
        optionalBooleanAdapter.toJson(writer, value.ic)
        writer.name("r")
        booleanAdapter.toJson(writer, value.r)
        writer.name("ra")
        stringAdapter.toJson(writer, value.ra)
        writer.name("q")
        questionResponseAdapter.toJson(writer, value.q)
        writer.name("rc")
        restoreCostAdapter.toJson(writer, value.rc)
        writer.endObject()
    }
}
