/*
 * Reads and writes DailyEarningResponseModel as a JSON object whose "min" and "max" keys are both
 * required and non-null. With no defaults to fill, it needs no mask and no reflective constructor.
 * A JSON null raises an unexpected-null error during reading, and a missing key raises a
 * missing-property error after the object ends.
 */
package com.example.englishapp.feature.wallet.data.model.response.market

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.math.BigDecimal

public class DailyEarningResponseModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DailyEarningResponseModel>() {
  private val jsonOptions: JsonReader.Options = JsonReader.Options.of("min", "max")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "min")

  override fun fromJson(reader: JsonReader): DailyEarningResponseModel {
    var minValue: BigDecimal? = null
    var maxValue: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(jsonOptions)) {
        0 -> {
          // The elvis throws as soon as "min" holds null, before the rest of the object is read.
          minValue = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("min", "min",
              reader)
        }
        1 -> {
          maxValue = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("max", "max",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This point is reached only after endObject. For {"min": 1} it fails on max with a
    // missing-property error naming "max".
    return DailyEarningResponseModel(
      min = minValue ?: throw Util.missingProperty("min", "min", reader),
      max = maxValue ?: throw Util.missingProperty("max", "max", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value`: DailyEarningResponseModel?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("min")
    bigDecimalAdapter.toJson(writer, `value`.`min`)
    writer.name("max")
    bigDecimalAdapter.toJson(writer, `value`.max)
    writer.endObject()
  }

  /**
   * 47 is 21 for the prefix, 25 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("DailyEarningResponseModel").append(')')
    }
}
