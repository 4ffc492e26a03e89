/*
 * Converts GetOneTimeBody to and from a one-key JSON object {"type": ...}, reading the value
 * through Moshi's string adapter. Reading ignores unknown keys and requires type to be present and
 * non-null.
 */
package com.example.englishapp.feature.profile.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetOneTimeBodyJsonAdapter(moshi: Moshi) : JsonAdapter<GetOneTimeBody>() {

    private val options: JsonReader.Options = JsonReader.Options.of("type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): GetOneTimeBody {
        reader.beginObject()
        var type: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value throws here; if type appears twice, the second value replaces the
                // first.
                0 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With no type key at all, the local stays null and construction throws a missing-property
        // error instead.
        return GetOneTimeBody(
            type ?: throw Util.missingProperty("type", "type", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetOneTimeBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    /**
     * 36 = 21 prefix characters + 14 for GetOneTimeBody + 1 closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(GetOneTimeBody)")
    }
}
