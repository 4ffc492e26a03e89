/*
 * Parses and writes the outer object of a translation reply, whose only known key is data. The
 * nested object goes to whatever DataModel adapter Moshi supplies, so parsing the full tree runs
 * through this adapter, then the DataModel and TranslationModel adapters in turn.
 */
package com.example.englishapp.feature.translate.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TranslateResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TranslateResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataModelAdapter: JsonAdapter<TranslateResponse.DataModel> =
            moshi.adapter(TranslateResponse.DataModel::class.java, emptySet(), "data")

    override fun toString(): String = "GeneratedJsonAdapter(TranslateResponse)"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): TranslateResponse {
        var data_: TranslateResponse.DataModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A "data": null value fails with a JsonDataException, and a repeated data key
                // keeps the last value.
                0 -> data_ = dataModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                        "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys, for instance a top-level "error" field, are skipped together
                    // with their whole value, nested or not.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If data never appeared, as in {}, missingProperty raises a JsonDataException instead of
        // returning a partial response.
        return TranslateResponse(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TranslateResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataModelAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
