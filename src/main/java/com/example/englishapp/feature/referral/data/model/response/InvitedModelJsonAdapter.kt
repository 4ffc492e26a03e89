/*
 * A Moshi adapter that reads and writes InvitedModel as an object with "count" and "sum". Reading
 * starts both locals at null and fills the ones it finds. It skips unknown names and then calls
 * the constructor directly. No field has a default, so no mask or reflective constructor is
 * needed. Writing always emits both names in the same order.
 */
package com.example.englishapp.feature.referral.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.math.BigDecimal

class InvitedModelJsonAdapter(moshi: Moshi) : JsonAdapter<InvitedModel>() {
  /**
   * Index 0 is "count" and index 1 is "sum", matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("count", "sum")

  private val nullableIntAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaObjectType,
      emptySet(), "count")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "sum")

  override fun fromJson(reader: JsonReader): InvitedModel {
    var count: Int? = null
    var sum: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null is accepted here and leaves count null, the same as an absent name.
        0 -> count = nullableIntAdapter.fromJson(reader)
        1 -> sum = nullableBigDecimalAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {} yields InvitedModel(null, null), and {"sum":"2.5"} yields count null with sum
    // 2.5.
    return InvitedModel(
        count = count,
        sum = sum
    )
  }

  override fun toJson(writer: JsonWriter, value: InvitedModel?) {
    // A null model must be written through a nullSafe wrapper of this adapter.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    nullableIntAdapter.toJson(writer, value.count)
    writer.name("sum")
    nullableBigDecimalAdapter.toJson(writer, value.sum)
    writer.endObject()
  }

  /**
   * The capacity 34 is the exact length of "GeneratedJsonAdapter(InvitedModel)", which is 21 + 12
   * + 1 characters.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("InvitedModel").append(')')
  }
}
