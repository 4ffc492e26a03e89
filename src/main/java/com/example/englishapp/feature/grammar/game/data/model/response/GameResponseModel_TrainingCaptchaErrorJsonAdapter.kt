/*
 * Converts TrainingCaptchaError to and from a JSON object holding a single required string under
 * "e", stored as error. fromJson scans the object's keys and skips any it does not know. It builds
 * the model only after endObject, so the whole object is consumed first. toJson writes "e" back.
 */
package com.example.englishapp.feature.grammar.game.data.model.response

import com.example.englishapp.feature.grammar.game.data.model.response.GameResponseModel.TrainingCaptchaError
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GameResponseModel_TrainingCaptchaErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TrainingCaptchaError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("e")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "error")

    override fun fromJson(reader: JsonReader): TrainingCaptchaError {
        reader.beginObject()
        var error: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails, and so does a missing "e". An empty string is accepted
                // as it is, since the content is not checked.
                0 -> error = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "e", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The elvis throw covers the case where the loop never saw "e", for example {"x":1}.
        return TrainingCaptchaError(
            error = error ?: throw Util.missingProperty("error", "e", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: TrainingCaptchaError?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("e")
        stringAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GameResponseModel.TrainingCaptchaError)"
}
