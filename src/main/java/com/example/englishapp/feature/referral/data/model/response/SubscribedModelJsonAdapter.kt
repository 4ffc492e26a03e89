/*
 * Parses and writes SubscribedModel's two fields. Unknown keys are skipped and missing ones stay
 * null, so even an empty object yields a model with both fields null.
 */
package com.example.englishapp.feature.referral.data.model.response

import java.math.BigDecimal
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
class SubscribedModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubscribedModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("count", "sum")

  /**
   * The boxed Integer type is requested so that this adapter's result can be null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "count")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "sum")

  override fun fromJson(reader: JsonReader): SubscribedModel {
    var count: Int? = null
    var sum: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // Indexes 0 and 1 follow the order "count", "sum" in options.
        0 -> count = this.nullableIntAdapter.fromJson(reader)
        1 -> sum = this.nullableBigDecimalAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SubscribedModel(
        count = count,
        sum = sum
    )
  }

  /**
   * Both keys are written every time, in the same order as in options.
   */
  override fun toJson(writer: JsonWriter, value_: SubscribedModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    this.nullableIntAdapter.toJson(writer, value_.count)
    writer.name("sum")
    this.nullableBigDecimalAdapter.toJson(writer, value_.sum)
    writer.endObject()
  }

  /**
   * The capacity of 37 is 21 prefix characters, plus 15 for "SubscribedModel", plus 1 for ')'.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SubscribedModel").append(')')
    }
}
