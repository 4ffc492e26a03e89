/*
 * Parses and writes a single translation entry, the innermost object, whose only known key is
 * translatedText and holds a JSON string. fromJson keeps the last string seen for that key and
 * ignores any other keys. It throws JsonDataException when that value is null or absent, and
 * toJson emits exactly one key.
 */
package com.example.englishapp.feature.translate.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TranslateResponse_DataModel_TranslationModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TranslateResponse.DataModel.TranslationModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("translatedText")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "translatedText")

    override fun toString(): String =
            "GeneratedJsonAdapter(TranslateResponse.DataModel.TranslationModel)"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): TranslateResponse.DataModel.TranslationModel {
        var translatedText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For {"translatedText":"Hola","source":"es"}, index 0 stores "Hola" and the
                // second key lands in the -1 branch.
                0 -> translatedText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("translatedText",
                        "translatedText", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace so that the enclosing list adapter can read the
        // next element.
        reader.endObject()
        return TranslateResponse.DataModel.TranslationModel(
            translatedText = translatedText ?: throw Util.missingProperty("translatedText",
                    "translatedText", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TranslateResponse.DataModel.TranslationModel?) {
        // A null entry cannot be written here; wrap the adapter with nullSafe() to emit JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("translatedText")
        stringAdapter.toJson(writer, value_.translatedText)
        writer.endObject()
    }
}
