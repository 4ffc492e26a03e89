/*
 * Reads and writes Xp as a JSON object with three integer keys (current, next and start) through
 * Moshi. fromJson records each key as it arrives, skips unknown keys, and builds Xp only after the
 * object closes, failing on a null or absent value. toJson writes the keys back in a fixed order
 * using a single Int adapter.
 */
package com.example.englishapp.model.data.profiledetailsresponse

import com.squareup.moshi.Moshi

class XpJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<Xp>() {
    /**
     * Capacity 24 is the exact length: 20 + 1 + 2 + 1 characters.
     */
    override fun toString(): String = buildString(24) {
        append("GeneratedJsonAdapter")
        append('(')
        append("Xp")
        append(')')
    }

    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of("current", "next", "start")

    private val intAdapter: com.squareup.moshi.JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, kotlin.collections.emptySet(), "current")

    override fun fromJson(reader: com.squareup.moshi.JsonReader): Xp {
        var current: Int? = null
        var next: Int? = null
        var start: Int? = null
        reader.beginObject()
        // For {"start":100,"current":150,"next":200} the keys map to indexes 2, 0 and 1, giving
        // Xp(current = 150, next = 200, start = 100).
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> current = this.intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("current", "current",
                        reader)

                1 -> next = this.intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("next", "next", reader)
                2 -> start = this.intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("start", "start", reader)
            }
        }
        reader.endObject()
        // A key never seen leaves its local null, which throws here and names that key.
        return Xp(
            current = current ?: throw com.squareup.moshi.internal.Util.missingProperty("current", "current", reader),
            next = next ?: throw com.squareup.moshi.internal.Util.missingProperty("next", "next", reader),
            start = start ?: throw com.squareup.moshi.internal.Util.missingProperty("start", "start", reader)
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: Xp?) {
        // Writing null needs this adapter wrapped with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("current")
        this.intAdapter.toJson(writer, value.current)
        writer.name("next")
        this.intAdapter.toJson(writer, value.next)
        writer.name("start")
        this.intAdapter.toJson(writer, value.start)
        writer.endObject()
    }
}
