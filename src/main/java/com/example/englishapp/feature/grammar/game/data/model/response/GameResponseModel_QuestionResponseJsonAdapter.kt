/*
 * Converts a question JSON object into GameResponseModel.QuestionResponse and back through Moshi.
 * The keys a, i, t, tt and type are required, while h and g are optional. A required key can fail
 * in two places: unexpectedNull inside the loop when it holds JSON null, and missingProperty after
 * the loop when it never appeared. Unknown keys are skipped and a repeated key keeps its last
 * value.
 */
package com.example.englishapp.feature.grammar.game.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GameResponseModel_QuestionResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<Any>() {
    /**
     * Index 5 is the full word "type", which selectName matches exactly like the short keys and
     * which fills type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("a", "h", "i", "t", "tt", "type", "g")

    private val listOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "answers")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "hearts"
    )

    /**
     * Primitive int adapter, used for the required index and type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(),
        "index"
    )

    /**
     * Same type as nullableStringAdapter; this one serves the required t and tt, whose reads are
     * null-checked, and the other serves the optional g, whose reads are not.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "targetTask"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "goal"
    )

    override fun fromJson(reader: JsonReader): Any {
        reader.beginObject()
        var answers: List<String>? = null
        var hearts: Int? = null
        var index: Int? = null
        var targetTask: String? = null
        var nativeTask: String? = null
        var type: Int? = null
        var goal: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example {"a": null} throws here, naming answers and a, before any later key
                // is read.
                0 -> answers = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answers", "a", reader)
                1 -> hearts = nullableIntAdapter.fromJson(reader)
                2 -> index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "i", reader)
                3 -> targetTask = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("targetTask", "t", reader)
                4 -> nativeTask = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("nativeTask", "tt", reader)
                5 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                6 -> goal = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required arguments are checked in the order answers, index, targetTask, nativeTask,
        // type, so the first absent one is reported: {"a":[],"i":0,"t":"x","tt":"y"} fails on
        // type, and adding "type":1 gives a model with hearts and goal null.
        return GameResponseModel.QuestionResponse(
            answers = answers ?: throw Util.missingProperty("answers", "a", reader),
            hearts = hearts,
            index = index ?: throw Util.missingProperty("index", "i", reader),
            targetTask = targetTask ?: throw Util.missingProperty("targetTask", "t", reader),
            nativeTask = nativeTask ?: throw Util.missingProperty("nativeTask", "tt", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            goal = goal,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Any?) {
        // A null input passes the nullable cast and reaches this throw; another type fails the
        // cast.
        val value = value_ as GameResponseModel.QuestionResponse? ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("a")
        listOfStringAdapter.toJson(writer, value.answers)
        writer.name("h")
        nullableIntAdapter.toJson(writer, value.hearts)
        writer.name("i")
        intAdapter.toJson(writer, value.index)
        writer.name("t")
        stringAdapter.toJson(writer, value.targetTask)
        writer.name("tt")
        stringAdapter.toJson(writer, value.nativeTask)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("g")
        nullableStringAdapter.toJson(writer, value.goal)
        writer.endObject()
    }

    override fun toString(): String {
        // 56 is the exact result length: 21 for the prefix, 34 for the class name and 1 for the
        // parenthesis.
        return StringBuilder(56)
            .append("GeneratedJsonAdapter(")
            .append("GameResponseModel.QuestionResponse")
            .append(')')
            .toString()
    }
}
