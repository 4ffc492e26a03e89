/*
 * Reads and writes SpeechToTextTranscriptionModel as a JSON object with one required string field,
 * recognised_text. fromJson matches keys against a prebuilt options table, skips any other key
 * together with its value, and fails if the field is absent or null. toJson writes that same
 * single key.
 */
package com.example.englishapp.feature.stt.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SpeechToTextTranscriptionModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SpeechToTextTranscriptionModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("recognised_text")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "recognisedText")

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("SpeechToTextTranscriptionModel").append(')')
    }

    override fun fromJson(reader: JsonReader): SpeechToTextTranscriptionModel {
        reader.beginObject()
        var recognisedText: String? = null
        while (reader.hasNext()) {
            // selectName returns the matching index into options, or -1 for an unknown key; if the
            // key repeats, the last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> recognisedText = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("recognisedText", "recognised_text", reader)
            }
        }
        reader.endObject()
        // A JSON null already threw above, so a null here means the key never appeared.
        return SpeechToTextTranscriptionModel(
            recognisedText = recognisedText ?: throw Util.missingProperty("recognisedText", "recognised_text", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: SpeechToTextTranscriptionModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recognised_text")
        stringAdapter.toJson(writer, value.recognisedText)
        writer.endObject()
    }
}
