/*
 * Converts RegisterData to and from a JSON object with the short keys "b", "n" and "qc", and reads
 * and writes the nested ReceiverModel through an adapter taken from the supplied Moshi instance.
 * fromJson walks the object's keys once, keeps the last value seen for each key, skips unknown
 * keys, and builds RegisterData only after the closing brace. toJson writes the three keys in a
 * fixed order. Only "b" is required.
 */
package com.example.englishapp.feature.grammar.game.data.model.response

import com.example.englishapp.feature.grammar.game.data.model.response.GameResponseModel.ReceiverModel
import com.example.englishapp.feature.grammar.game.data.model.response.GameResponseModel.RegisterData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GameResponseModel_RegisterDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegisterData>() {
    /**
     * selectName returns the position of the matched key in this list, so the when branches in
     * fromJson depend on this order: "b" is 0, "n" is 1 and "qc" is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("b", "n", "qc")

    private val baseAdapter: JsonAdapter<ReceiverModel> =
        moshi.adapter(ReceiverModel::class.java, emptySet(), "base")

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "n")

    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "questionCount")

    override fun fromJson(reader: JsonReader): RegisterData {
        reader.beginObject()
        var base: ReceiverModel? = null
        var n: Boolean? = null
        var questionCount: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A "b" that is present but null fails here at once with a JsonDataException
                // naming both the property and the JSON key, rather than reaching the
                // missing-property check.
                0 -> base = baseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("base", "b", reader)

                1 -> n = booleanAdapter.fromJson(reader)

                2 -> questionCount = integerAdapter.fromJson(reader)

                -1 -> {
                    // A key not in options makes selectName return -1 and leaves the key unread,
                    // so both its name and its value must be skipped to put the reader on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"b":{...},"qc":5} yields n = null and questionCount = 5, while {"qc":5} throws
        // because base was never set.
        return RegisterData(
            base = base ?: throw Util.missingProperty("base", "b", reader),
            n = n,
            questionCount = questionCount,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RegisterData?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("b")
        baseAdapter.toJson(writer, value.base)
        writer.name("n")
        booleanAdapter.toJson(writer, value.n)
        writer.name("qc")
        integerAdapter.toJson(writer, value.questionCount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GameResponseModel.RegisterData)"
}
