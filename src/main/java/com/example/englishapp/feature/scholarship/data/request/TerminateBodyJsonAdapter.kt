/*
 * Reads and writes TerminateBody as a JSON object with one required "ids" array of strings.
 * Reading skips other keys, and a missing or null "ids" throws instead of yielding an empty list.
 */
package com.example.englishapp.feature.scholarship.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TerminateBodyJsonAdapter(moshi: Moshi): JsonAdapter<TerminateBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ids")
  /**
   * The element type is given through Types.newParameterizedType because List<String> loses its
   * type argument at runtime.
   */
  private val idsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "ids")

  override fun fromJson(reader: JsonReader): TerminateBody {
    var ids: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted and gives an empty list; only a JSON null is rejected here.
        0 -> ids = idsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ids", "ids",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws here, after the whole object has been read.
    return TerminateBody(
        ids = ids ?: throw Util.missingProperty("ids", "ids", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TerminateBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ids")
    idsAdapter.toJson(writer, value.ids)
    writer.endObject()
  }

  /**
   * The capacity 35 is the exact length of "GeneratedJsonAdapter(TerminateBody)".
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("TerminateBody").append(')')
  }
}
