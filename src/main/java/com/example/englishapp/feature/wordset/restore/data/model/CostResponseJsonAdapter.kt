/*
 * Converts between a JSON object and a CostResponse. fromJson matches names against a one-entry
 * options table, decodes cost with Moshi's Int adapter, skips other names, and fails when cost is
 * null or absent; toJson writes the single field.
 */
package com.example.englishapp.feature.wordset.restore.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CostResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CostResponse>() {
  /**
   * selectName returns 0 for cost and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cost")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "cost")

  public override fun fromJson(reader: JsonReader): CostResponse {
    var cost: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated cost key overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> cost = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cost", "cost",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without cost, such as {}, ends here with a missing-property error naming cost.
    return CostResponse(
        cost = cost ?: throw Util.missingProperty("cost", "cost", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CostResponse?) {
    // A null value is rejected here; wrapping with nullSafe() writes JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cost")
    intAdapter.toJson(writer, value_.cost)
    writer.endObject()
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("CostResponse").append(')') }
}
