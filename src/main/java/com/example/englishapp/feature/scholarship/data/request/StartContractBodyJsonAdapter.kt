/*
 * Reads and writes StartContractBody as a JSON object with a single required integer "rarity".
 * Reading skips every other key and then checks that the value was present.
 */
package com.example.englishapp.feature.scholarship.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StartContractBodyJsonAdapter(moshi: Moshi): JsonAdapter<StartContractBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rarity")
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "rarity")

  override fun fromJson(reader: JsonReader): StartContractBody {
    var rarity: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "rarity" and -1 for any other name; if the key appears twice, the
      // last value wins.
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected here with JsonDataException rather than being treated
        // as a missing key.
        0 -> rarity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rarity", "rarity",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching the end of the object without the key throws, so no body is ever built with a
    // default rarity.
    return StartContractBody(
        rarity = rarity ?: throw Util.missingProperty("rarity", "rarity", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: StartContractBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rarity")
    intAdapter.toJson(writer, value.rarity)
    writer.endObject()
  }

  /**
   * The capacity 39 is the exact length of "GeneratedJsonAdapter(StartContractBody)".
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("StartContractBody").append(')')
  }
}
