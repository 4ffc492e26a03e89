/*
 * Converts TrainingCaptchaData to and from a one-key JSON object whose "n" holds the need flag as
 * a boolean. fromJson reads keys until the object ends and ignores unknown ones, and it requires
 * "n" to be present and non-null. toJson writes that single key back.
 */
package com.example.englishapp.feature.grammar.game.data.model.response

import com.example.englishapp.feature.grammar.game.data.model.response.GameResponseModel.TrainingCaptchaData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GameResponseModel_TrainingCaptchaDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TrainingCaptchaData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("n")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "need")

    override fun fromJson(reader: JsonReader): TrainingCaptchaData {
        reader.beginObject()
        var need: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for "n" ends in a JsonDataException, and a repeated "n" keeps the
                // last value read.
                0 -> need = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("need", "n", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object, or one with only unknown keys, reaches this point with need still null
        // and throws a missing-property error.
        return TrainingCaptchaData(
            need = need ?: throw Util.missingProperty("need", "n", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: TrainingCaptchaData?,
    ) {
        // A null value is refused outright. As the message says, callers that need to emit null
        // must wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("n")
        booleanAdapter.toJson(writer, value.need)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GameResponseModel.TrainingCaptchaData)"
}
