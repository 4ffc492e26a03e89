/*
 * Converts WhyAmIWrongResponse to and from a JSON object with the keys "rt", "w" and "e", which
 * hold responseType, wasWrong and explanation. Every field is nullable and no key is required, so
 * fromJson does not fail for missing or null values; it fails only on malformed JSON or a value of
 * the wrong type. Unknown keys are skipped, and toJson writes the three keys in a fixed order.
 */
package com.example.englishapp.feature.grammar.game.data.model.response

import com.example.englishapp.feature.grammar.game.data.model.response.GameResponseModel.WhyAmIWrongResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GameResponseModel_WhyAmIWrongResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WhyAmIWrongResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("rt", "w", "e")

    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "responseType")

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "wasWrong")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "explanation")

    override fun fromJson(reader: JsonReader): WhyAmIWrongResponse {
        reader.beginObject()
        var responseType: Int? = null
        var wasWrong: Boolean? = null
        var explanation: String? = null
        while (reader.hasNext()) {
            // An empty object {} produces a response with all three fields null. If a key repeats,
            // the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> responseType = integerAdapter.fromJson(reader)
                1 -> wasWrong = booleanAdapter.fromJson(reader)
                2 -> explanation = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Values are passed through unchecked: responseType is whatever integer the JSON held, and
        // no range is enforced here.
        return WhyAmIWrongResponse(
            responseType = responseType,
            wasWrong = wasWrong,
            explanation = explanation,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: WhyAmIWrongResponse?,
    ) {
        // Only the object itself must be non-null. Each of its fields may be null when written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rt")
        integerAdapter.toJson(writer, value.responseType)
        writer.name("w")
        booleanAdapter.toJson(writer, value.wasWrong)
        writer.name("e")
        stringAdapter.toJson(writer, value.explanation)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GameResponseModel.WhyAmIWrongResponse)"
}
