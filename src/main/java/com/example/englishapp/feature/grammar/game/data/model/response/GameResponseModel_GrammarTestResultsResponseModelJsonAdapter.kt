/*
 * Converts a grammar test results JSON object with keys lc, l, r and ra into
 * GameResponseModel.GrammarTestResultsResponseModel and back through Moshi. Every key is optional:
 * unknown keys are skipped, a repeated key keeps its last value, and {} gives a model with all
 * four properties null.
 */
package com.example.englishapp.feature.grammar.game.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GameResponseModel_GrammarTestResultsResponseModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<Any>() {
    /**
     * Keys are local to this adapter: "r" here fills isRight, while the game results adapter reads
     * "r" as reward.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lc", "l", "r", "ra")

    /**
     * Shared by lc, l and ra.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "levelCefr"
    )

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "isRight"
    )

    override fun fromJson(reader: JsonReader): Any {
        reader.beginObject()
        var levelCefr: String? = null
        var level: String? = null
        var isRight: Boolean? = null
        var rightAnswer: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> levelCefr = stringAdapter.fromJson(reader)
                1 -> level = stringAdapter.fromJson(reader)
                2 -> isRight = booleanAdapter.fromJson(reader)
                3 -> rightAnswer = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GameResponseModel.GrammarTestResultsResponseModel(
            levelCefr = levelCefr,
            level = level,
            isRight = isRight,
            rightAnswer = rightAnswer,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Any?) {
        // A null input passes the nullable cast and reaches this throw; any other type fails the
        // cast.
        val value = value_ as GameResponseModel.GrammarTestResultsResponseModel? ?: throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        // Writes the four keys in options order; null properties are passed to the delegates as
        // null.
        writer.beginObject()
        writer.name("lc")
        stringAdapter.toJson(writer, value.levelCefr)
        writer.name("l")
        stringAdapter.toJson(writer, value.level)
        writer.name("r")
        booleanAdapter.toJson(writer, value.isRight)
        writer.name("ra")
        stringAdapter.toJson(writer, value.rightAnswer)
        writer.endObject()
    }

    override fun toString(): String {
        // 71 is the exact result length: 21 for the prefix, 49 for the class name and 1 for the
        // parenthesis.
        return StringBuilder(71)
            .append("GeneratedJsonAdapter(")
            .append("GameResponseModel.GrammarTestResultsResponseModel")
            .append(')')
            .toString()
    }
}
