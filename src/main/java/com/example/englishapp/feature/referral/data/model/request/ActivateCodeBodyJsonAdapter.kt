/*
 * A Moshi adapter that reads and writes ActivateCodeBody as a JSON object with one "code" field.
 * Reading matches names against options, skips unknown ones, and then builds the body. It rejects
 * a null value or a missing "code" with an exception. Writing always emits the one field.
 */
package com.example.englishapp.feature.referral.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActivateCodeBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ActivateCodeBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code")

  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "code")

  override fun fromJson(reader: JsonReader): ActivateCodeBody {
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "code" and -1 for any other name, so {"code":"A","x":1} keeps "A"
      // and skips x.
      when (reader.selectName(options)) {
        0 -> code = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
            "code", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An explicit "code": null has already failed above, so reaching here with code null means the
    // name never appeared.
    return ActivateCodeBody(
        code = code ?: throw Util.missingProperty("code", "code", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ActivateCodeBody?) {
    // A null body must go through a nullSafe wrapper of this adapter.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value.code)
    writer.endObject()
  }

  /**
   * The capacity 38 is the exact length of "GeneratedJsonAdapter(ActivateCodeBody)", which is 21 +
   * 16 + 1 characters.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ActivateCodeBody").append(')')
  }
}
