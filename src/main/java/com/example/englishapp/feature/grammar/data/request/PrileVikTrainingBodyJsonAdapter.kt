/*
 * Converts PrileVikTrainingBody to and from a JSON object with the keys id, game_id, result and
 * value, using one shared String adapter for all four. fromJson stores each field in a nullable
 * local while it walks the object, and builds the body only after endObject, so every key must
 * have appeared with a non-null value. toJson always writes all four names in this fixed order.
 */
package com.example.englishapp.feature.grammar.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "DEPRECATION_ERROR",
    "nothing_to_inline")
public class PrileVikTrainingBodyJsonAdapter(moshi: Moshi) :
        JsonAdapter<PrileVikTrainingBody>() {
  /**
   * The index of each name here is the branch number matched in fromJson's when, so this order and
   * those branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "game_id", "result",
      "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  public override fun fromJson(reader: JsonReader): PrileVikTrainingBody {
    var id: String? = null
    var gameId: String? = null
    var result: String? = null
    var value: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives a key's position in options, or -1 for any other key; that key is then
      // skipped together with its value, so the next pass starts at a name.
      when (reader.selectName(options)) {
        // If a key appears twice, the last value wins. A JSON null for any of the four fields
        // throws JsonDataException naming both the Kotlin and the JSON name.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> gameId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameId",
            "game_id", reader)
        2 -> result = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
            "result", reader)
        3 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
            "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local null and throws here; for example,
    // {"id":"1","result":"a","value":"b"} fails on game_id.
    return PrileVikTrainingBody(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        gameId = gameId ?: throw Util.missingProperty("gameId", "game_id", reader),
        result = result ?: throw Util.missingProperty("result", "result", reader),
        value = value ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: PrileVikTrainingBody?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("game_id")
    stringAdapter.toJson(writer, value.gameId)
    writer.name("result")
    stringAdapter.toJson(writer, value.result)
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PrileVikTrainingBody").append(')')
  }
}
