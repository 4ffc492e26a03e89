/*
 * Reads and writes GameRequestModel.CaptchaBody as a flat JSON object with four optional string
 * keys, "ln", "gt", "pt" and "co", all routed through a single String adapter obtained from Moshi.
 */
package com.example.englishapp.feature.grammar.game.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GameRequestModel_CaptchaBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GameRequestModel.CaptchaBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ln", "gt", "pt", "co")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "ln")

  override fun fromJson(reader: JsonReader): GameRequestModel.CaptchaBody {
    var _reader = reader
    _reader.beginObject()
    var ln: String? = null
    var greaterThanText: String? = null
    var partText: String? = null
    var context: String? = null
    // Every field is nullable. A missing key or an explicit null just leaves that field null and
    // raises no error, and a repeated key keeps its last value.
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> ln = stringAdapter.fromJson(_reader)
        1 -> greaterThanText = stringAdapter.fromJson(_reader)
        2 -> partText = stringAdapter.fromJson(_reader)
        3 -> context = stringAdapter.fromJson(_reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // An empty object yields a CaptchaBody whose four fields are all null.
    return GameRequestModel.CaptchaBody(
        ln = ln,
        gt = greaterThanText,
        pt = partText,
        co = context
    )
  }

  override fun toJson(writer: JsonWriter, value: GameRequestModel.CaptchaBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four names are written even for null fields; whether a null pair actually appears in the
    // output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("ln")
    stringAdapter.toJson(writer, value.ln)
    writer.name("gt")
    stringAdapter.toJson(writer, value.gt)
    writer.name("pt")
    stringAdapter.toJson(writer, value.pt)
    writer.name("co")
    stringAdapter.toJson(writer, value.co)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("GameRequestModel.CaptchaBody").append(')') }
}
