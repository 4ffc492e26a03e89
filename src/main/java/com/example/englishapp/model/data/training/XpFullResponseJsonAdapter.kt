/*
 * Maps XpFullResponse to and from a JSON object of five optional integers, using one boxed Int
 * adapter for all of them. fromJson reads the keys in any order into nullable locals and builds
 * the response after the object closes. Absent or null keys just stay null, and the values are not
 * checked against each other. toJson writes the five keys in their declared order.
 */
package com.example.englishapp.model.data.training

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class XpFullResponseJsonAdapter(moshi: Moshi) : JsonAdapter<XpFullResponse>() {

    /**
     * The position in this list is the index returned by selectName, from level 0 to last 4. For
     * example, a "current" key selects branch 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "level",
        "next",
        "start",
        "current",
        "last"
    )

    /**
     * Boxed Int, so a JSON null is accepted and stored as null.
     */
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "level")

    override fun fromJson(reader: JsonReader): XpFullResponse {
        reader.beginObject()
        var level: Int? = null
        var next: Int? = null
        var start: Int? = null
        var current: Int? = null
        var last: Int? = null

        // A repeated key overwrites its earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> level = intAdapter.fromJson(reader)
                1 -> next = intAdapter.fromJson(reader)
                2 -> start = intAdapter.fromJson(reader)
                3 -> current = intAdapter.fromJson(reader)
                4 -> last = intAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, including nested
                    // objects.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return XpFullResponse(level, next, start, current, last)
    }

    override fun toJson(writer: JsonWriter, value: XpFullResponse?) {
        // Only a null response object is rejected; null fields inside it are still handed to
        // intAdapter.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("level")
        intAdapter.toJson(writer, value.level)
        writer.name("next")
        intAdapter.toJson(writer, value.next)
        writer.name("start")
        intAdapter.toJson(writer, value.start)
        writer.name("current")
        intAdapter.toJson(writer, value.current)
        writer.name("last")
        intAdapter.toJson(writer, value.last)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "XpFullResponse" + ")"
    }
}
