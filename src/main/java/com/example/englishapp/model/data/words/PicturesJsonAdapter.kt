/*
 * Reads and writes Pictures as a JSON object whose single required key is url. fromJson throws if
 * url is null or never appears, ignores any other keys and builds Pictures only after the object
 * closes. toJson writes url back as a one-key object.
 */
package com.example.englishapp.model.data.words

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PicturesJsonAdapter(moshi: Moshi) : JsonAdapter<Pictures>() {

    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): Pictures {
        reader.beginObject()
        var url: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "url": null fails here, before the missing-key check after the loop
                // could report it.
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "url",
                    "url",
                    reader
                )

                -1 -> {
                    // Any other key and its value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // If the loop never saw url, missingProperty reports it here; a repeated url keeps its
        // last value.
        return Pictures(
            url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Pictures?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Pictures" + ")"
    }
}
