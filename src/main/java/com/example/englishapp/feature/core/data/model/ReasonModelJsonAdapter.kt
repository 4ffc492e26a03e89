/*
 * Reads and writes ReasonModel as a JSON object with the keys reason, message, status and data,
 * using one shared nullable String adapter for all four. Reading collects each known key into a
 * local variable and skips unknown keys along with their values. It builds the model only after
 * the object ends, so any missing key stays null. Writing emits the four keys in a fixed order.
 */
package com.example.englishapp.feature.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class ReasonModelJsonAdapter(moshi: Moshi) : JsonAdapter<ReasonModel>() {

    private val options = JsonReader.Options.of("reason", "message", "status", "data")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "reason")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ReasonModel {
        reader.beginObject()
        var reason: String? = null
        var message: String? = null
        var status: String? = null
        var data: String? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other name. A repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> reason = stringAdapter.fromJson(reader)
                1 -> message = stringAdapter.fromJson(reader)
                2 -> status = stringAdapter.fromJson(reader)
                3 -> data = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReasonModel(reason, message, status, data)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ReasonModel?) {
        // A null model cannot be written directly. Callers must wrap this adapter with nullSafe to
        // write one.
        if (value === null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("reason"); stringAdapter.toJson(writer, value.reason)
        writer.name("message"); stringAdapter.toJson(writer, value.message)
        writer.name("status"); stringAdapter.toJson(writer, value.status)
        writer.name("data"); stringAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString() = buildString(33) { append("GeneratedJsonAdapter(ReasonModel)") }
}
