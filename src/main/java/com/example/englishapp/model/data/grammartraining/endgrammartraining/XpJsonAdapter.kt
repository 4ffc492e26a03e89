/*
 * Reads and writes an Xp as a JSON object with current, next and start integers. Keys are matched
 * through a fixed options table, unknown ones are skipped, and all three are required once the
 * object closes. Writing emits the same three keys in that order.
 */
package com.example.englishapp.model.data.grammartraining.endgrammartraining

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class XpJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Xp>() {
  private val options: JsonReader.Options = JsonReader.Options.of("current", "next", "start")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "current")

  override fun fromJson(reader: JsonReader): Xp {
    var current: Int? = null
    var next: Int? = null
    var start: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> current = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("current", "current",
            reader)
        // Given {"start":0,"current":5}, the loop fills start and current, and construction below
        // then fails with missingProperty for next.
        1 -> next = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("next", "next", reader)
        2 -> start = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown key and its value, including any nested object or array, are
          // consumed, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Xp(
        current = current ?: throw Util.missingProperty("current", "current", reader),
        next = next ?: throw Util.missingProperty("next", "next", reader),
        start = start ?: throw Util.missingProperty("start", "start", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Xp?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("current")
    intAdapter.toJson(writer, value.current)
    writer.name("next")
    intAdapter.toJson(writer, value.next)
    writer.name("start")
    intAdapter.toJson(writer, value.start)
    writer.endObject()
  }

  /**
   * Capacity 24 exactly fits the 21-character prefix, the two-letter type name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(24) {
      append("GeneratedJsonAdapter(").append("Xp").append(')') }
}
