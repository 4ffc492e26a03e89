/*
 * Converts TrainingRestoreHearts to and from a JSON object with the keys "h", "s" and "r", where
 * "s" is a nested ResultStatus decoded by its own Moshi adapter. fromJson reads into locals named
 * hearts, restore and reason and passes them to the h, s and r constructor parameters. Only "s"
 * must be present and non-null. toJson writes the three keys in order from the model's h, s and r
 * properties.
 */
package com.example.englishapp.feature.grammar.game.data.model.response

import com.example.englishapp.feature.grammar.game.data.model.response.GameResponseModel.ResultStatus
import com.example.englishapp.feature.grammar.game.data.model.response.GameResponseModel.TrainingRestoreHearts
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GameResponseModel_TrainingRestoreHeartsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TrainingRestoreHearts>() {
    private val options: JsonReader.Options = JsonReader.Options.of("h", "s", "r")

    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "h")

    private val restoreAdapter: JsonAdapter<ResultStatus> =
        moshi.adapter(ResultStatus::class.java, emptySet(), "s")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "r")

    override fun fromJson(reader: JsonReader): TrainingRestoreHearts {
        reader.beginObject()
        var hearts: Int? = null
        var restore: ResultStatus? = null
        var reason: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> hearts = integerAdapter.fromJson(reader)
                // Unlike "h" and "r", a JSON null for "s" is rejected at once, and the error names
                // s as both the property and the key.
                1 -> restore = restoreAdapter.fromJson(reader) ?: throw Util.unexpectedNull("s", "s", reader)
                2 -> reason = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"s":{...}} yields h = null and r = null, while {"h":3} throws because restore
        // was never assigned.
        return TrainingRestoreHearts(
            h = hearts,
            s = restore ?: throw Util.missingProperty("s", "s", reader),
            r = reason,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: TrainingRestoreHearts?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // A null h is passed on to the nullable adapter. Whether the key then appears as null in
        // the output depends on the writer's serializeNulls setting.
        writer.name("h")
        integerAdapter.toJson(writer, value.h)
        writer.name("s")
        restoreAdapter.toJson(writer, value.s)
        writer.name("r")
        stringAdapter.toJson(writer, value.r)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GameResponseModel.TrainingRestoreHearts)"
}
