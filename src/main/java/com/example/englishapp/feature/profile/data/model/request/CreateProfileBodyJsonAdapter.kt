/*
 * Maps CreateProfileBody to and from a JSON object that holds only the key device_id. Any other
 * keys are skipped on read, and the one value must be present and non-null.
 */
package com.example.englishapp.feature.profile.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateProfileBodyJsonAdapter(moshi: Moshi) : JsonAdapter<CreateProfileBody>() {

    private val options: JsonReader.Options = JsonReader.Options.of("device_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deviceId")

    override fun fromJson(reader: JsonReader): CreateProfileBody {
        reader.beginObject()
        var deviceId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error messages pass both the Kotlin name deviceId and the JSON key device_id,
                // because the two differ in this class.
                0 -> deviceId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deviceId", "device_id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object such as {}, or one with only other keys, reaches here with deviceId null and
        // throws a missing-property error.
        return CreateProfileBody(
            deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreateProfileBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device_id")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.endObject()
    }

    /**
     * Capacity 39 is the exact length of the appended text.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(CreateProfileBody)")
    }
}
