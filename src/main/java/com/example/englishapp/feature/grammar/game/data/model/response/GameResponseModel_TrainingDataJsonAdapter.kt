/*
 * Converts TrainingData to and from a JSON object with eight short keys, handing each value to a
 * type-specific adapter obtained from Moshi, including the nested GameResults and QuestionResponse
 * objects. fromJson collects each key into a nullable local and skips unknown keys. After
 * endObject it checks that "ac", "h" and "r" were set before building the model; the other five
 * keys may be absent or null. toJson writes all eight keys in the same order as options.
 */
package com.example.englishapp.feature.grammar.game.data.model.response

import com.example.englishapp.feature.grammar.game.data.model.response.GameResponseModel.GameResults
import com.example.englishapp.feature.grammar.game.data.model.response.GameResponseModel.QuestionResponse
import com.example.englishapp.feature.grammar.game.data.model.response.GameResponseModel.TrainingData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GameResponseModel_TrainingDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TrainingData>() {
    /**
     * The indexes 0 to 7 returned by selectName line up with the when branches in fromJson, so
     * adding or reordering a key means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("ac", "h", "ic", "gr", "r", "ra", "q", "rc")

    /**
     * This non-null Int adapter is shared by the required keys "ac" and "h". The optional "rc"
     * uses its own nullable adapter, so a JSON null is accepted there.
     */
    private val integerAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "ac")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "ic")

    private val gameResultsAdapter: JsonAdapter<GameResults?> =
        moshi.adapter(GameResults::class.java, emptySet(), "gameResults")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "result")

    private val rightAnswerAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "rightAnswer")

    private val questionResponseAdapter: JsonAdapter<QuestionResponse?> =
        moshi.adapter(QuestionResponse::class.java, emptySet(), "q")

    private val nullableIntegerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "rc")

    override fun fromJson(reader: JsonReader): TrainingData {
        reader.beginObject()
        var ac: Int? = null
        var hearts: Int? = null
        var ic: Boolean? = null
        var gameResults: GameResults? = null
        var result: Boolean? = null
        var rightAnswer: String? = null
        var q: QuestionResponse? = null
        var rc: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> ac = integerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ac", "ac", reader)

                1 -> {
                    // Key "h" fills the hearts property. A null value here reports the property as
                    // hearts and the JSON name as h.
                    hearts = integerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hearts", "h", reader)
                }

                // The fields ic, gameResults, rightAnswer, q and rc take whatever their adapters
                // return, so a JSON null simply leaves them null.
                2 -> ic = nullableBooleanAdapter.fromJson(reader)

                3 -> gameResults = gameResultsAdapter.fromJson(reader)

                4 -> result = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "r", reader)

                5 -> rightAnswer = rightAnswerAdapter.fromJson(reader)

                6 -> q = questionResponseAdapter.fromJson(reader)

                7 -> rc = nullableIntegerAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"ac":3,"h":2,"r":true} builds TrainingData with ac = 3, hearts = 2, result =
        // true and all five optional fields null. Dropping "r" instead throws a missing-property
        // JsonDataException for result.
        return TrainingData(
            ac = ac ?: throw Util.missingProperty("ac", "ac", reader),
            hearts = hearts ?: throw Util.missingProperty("hearts", "h", reader),
            ic = ic,
            gameResults = gameResults,
            result = result ?: throw Util.missingProperty("result", "r", reader),
            rightAnswer = rightAnswer,
            q = q,
            rc = rc,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: TrainingData?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ac")
        integerAdapter.toJson(writer, value.ac)
        writer.name("h")
        // The same integer adapter used for "ac" writes hearts under the short key "h", which
        // mirrors the read side.
        integerAdapter.toJson(writer, value.hearts)
        writer.name("ic")
        nullableBooleanAdapter.toJson(writer, value.ic)
        writer.name("gr")
        gameResultsAdapter.toJson(writer, value.gameResults)
        writer.name("r")
        booleanAdapter.toJson(writer, value.result)
        writer.name("ra")
        rightAnswerAdapter.toJson(writer, value.rightAnswer)
        writer.name("q")
        questionResponseAdapter.toJson(writer, value.q)
        writer.name("rc")
        nullableIntegerAdapter.toJson(writer, value.rc)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GameResponseModel.TrainingData)"
}
