/*
 * Converts a grammar test question JSON object with keys q, g, a, r and ra into
 * GameResponseModel.GrammarTestQuestionResponseModel and back through Moshi. No key is required,
 * so fromJson skips unknown keys, leaves absent ones null and turns {} into a model whose
 * properties are all null.
 */
package com.example.englishapp.feature.grammar.game.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GameResponseModel_GrammarTestQuestionResponseModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<Any>() {
    /**
     * A key's index picks its fromJson branch, so "g" at index 1 fills goal, which becomes the
     * grammar property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("q", "g", "a", "r", "ra")

    /**
     * One string adapter reads and writes q, g and ra.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "question"
    )

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "answers"
        )

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "isRight"
    )

    override fun fromJson(reader: JsonReader): Any {
        reader.beginObject()
        var question: String? = null
        var goal: String? = null
        var answers: List<String>? = null
        var isRight: Boolean? = null
        var rightAnswer: String? = null
        // A repeated key overwrites its earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> question = stringAdapter.fromJson(reader)
                1 -> goal = stringAdapter.fromJson(reader)
                2 -> answers = listOfStringAdapter.fromJson(reader)
                3 -> isRight = booleanAdapter.fromJson(reader)
                4 -> rightAnswer = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GameResponseModel.GrammarTestQuestionResponseModel(
            question = question,
            grammar = goal,
            answers = answers,
            isRight = isRight,
            rightAnswer = rightAnswer,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Any?) {
        // A null input passes the nullable cast and hits this throw; a value of another type fails
        // the cast itself.
        val value = value_ as GameResponseModel.GrammarTestQuestionResponseModel? ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        // Writes the five keys in options order, with grammar under "g"; whether null properties
        // appear depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("q")
        stringAdapter.toJson(writer, value.question)
        writer.name("g")
        stringAdapter.toJson(writer, value.grammar)
        writer.name("a")
        listOfStringAdapter.toJson(writer, value.answers)
        writer.name("r")
        booleanAdapter.toJson(writer, value.isRight)
        writer.name("ra")
        stringAdapter.toJson(writer, value.rightAnswer)
        writer.endObject()
    }

    override fun toString(): String {
        // 72 is the result's exact length: 21 for the prefix, 50 for the class name and 1 for the
        // parenthesis.
        return StringBuilder(72)
            .append("GeneratedJsonAdapter(")
            .append("GameResponseModel.GrammarTestQuestionResponseModel")
            .append(')')
            .toString()
    }
}
