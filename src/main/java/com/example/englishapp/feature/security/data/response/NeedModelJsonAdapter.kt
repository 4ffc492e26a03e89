/*
 * Converts between a JSON object with one boolean key, need, and NeedModel. fromJson requires that
 * key with a non-null value and ignores any other keys, and toJson writes it back as a one-key
 * object.
 */
package com.example.englishapp.feature.security.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class NeedModelJsonAdapter(moshi: Moshi) : JsonAdapter<NeedModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("need")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
        "need")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): NeedModel {
        reader.beginObject()
        // Kept nullable so that a key never seen can be told apart from a false value.
        var need: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    need = booleanAdapter.fromJson(reader)
                    // A JSON null for need fails at once, naming the property and the reader's
                    // path.
                    if (need == null) {
                        throw Util.unexpectedNull("need", "need", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NeedModel(
            need = need ?: throw Util.missingProperty("need", "need", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: NeedModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("need")
        booleanAdapter.toJson(writer, value_.need)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 31 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 9 for
        // "NeedModel" and 1 for ")".
        return buildString(31) {
            append("GeneratedJsonAdapter(").append("NeedModel").append(')')
        }
    }
}
