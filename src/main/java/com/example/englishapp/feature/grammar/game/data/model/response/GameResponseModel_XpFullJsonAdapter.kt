/*
 * Converts XpFull to and from a JSON object of five optional integers under "l", "n", "s", "c" and
 * "lt". A single nullable Int adapter from Moshi serves all five keys in both directions. fromJson
 * skips unknown keys and requires none of the five, so missing or null values become null fields.
 * toJson writes all five keys in order.
 */
package com.example.englishapp.feature.grammar.game.data.model.response

import com.example.englishapp.feature.grammar.game.data.model.response.GameResponseModel.XpFull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GameResponseModel_XpFullJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<XpFull>() {
    /**
     * selectName returns 0 to 4 in this order, and fromJson maps these indexes to level, next,
     * start, count and last.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("l", "n", "s", "c", "lt")

    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "level")

    override fun fromJson(reader: JsonReader): XpFull {
        reader.beginObject()
        var level: Int? = null
        var next: Int? = null
        var start: Int? = null
        var count: Int? = null
        var last: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> level = integerAdapter.fromJson(reader)
                1 -> next = integerAdapter.fromJson(reader)
                2 -> start = integerAdapter.fromJson(reader)
                // Key "c" is read into count but ends up in the current property of XpFull, and
                // toJson reads current back out under "c".
                3 -> count = integerAdapter.fromJson(reader)
                4 -> last = integerAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No relation between the five numbers is checked. For {"l":2,"c":150} the result has
        // level = 2, current = 150, and next, start and last all null.
        return XpFull(
            level = level,
            next = next,
            start = start,
            current = count,
            last = last,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: XpFull?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("l")
        integerAdapter.toJson(writer, value.level)
        writer.name("n")
        integerAdapter.toJson(writer, value.next)
        writer.name("s")
        integerAdapter.toJson(writer, value.start)
        writer.name("c")
        integerAdapter.toJson(writer, value.current)
        writer.name("lt")
        integerAdapter.toJson(writer, value.last)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GameResponseModel.XpFull)"
}
