/*
 * Converts FinishWordSetBody to and from JSON by matching keys against a fixed option table and
 * passing each value to one of two String adapters, one that rejects null and one that allows it.
 * fromJson collects values into local nullable variables and builds the object only after the JSON
 * object closes, failing if a required key is missing. toJson writes all eight keys in a fixed
 * order.
 */
package com.example.englishapp.feature.wordset.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "ktlint:standard:max-line-length")
public class FinishWordSetBodyJsonAdapter(moshi: Moshi,) :
    JsonAdapter<FinishWordSetBody>() {
  /**
   * The indexes returned by selectName follow this key order, and the when branches in fromJson
   * rely on it, so reordering the keys here without changing the branches would put values into
   * the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("wordIDs", "total", "errors",
      "game_id", "captcha_output", "gen_time", "lot_number", "pass_token")

  /**
   * Shared by the three required keys: wordIDs, errors and game_id.
   */
  private val nonNullStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "wordIDs")

  /**
   * Shared by the five optional keys.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "total")

  @Suppress("ktlint:standard:max-line-length")
  public override fun fromJson(reader: JsonReader): FinishWordSetBody {
    // Every local starts as null, so the checks at the end can tell a key that was never read from
    // one that was.
    var wordIDs: String? = null
    var total: String? = null
    var errors: String? = null
    var gameId: String? = null
    var captchaOutput: String? = null
    var genTime: String? = null
    var lotNumber: String? = null
    var passToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key fails here at once, and the error names both
        // the Kotlin property and the JSON key, such as gameId and game_id.
        0 -> wordIDs = nonNullStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wordIDs",
            "wordIDs", reader)
        1 -> total = nullableStringAdapter.fromJson(reader)
        2 -> errors = nonNullStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errors",
            "errors", reader)
        3 -> gameId = nonNullStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameId",
            "game_id", reader)
        4 -> captchaOutput = nullableStringAdapter.fromJson(reader)
        5 -> genTime = nullableStringAdapter.fromJson(reader)
        6 -> lotNumber = nullableStringAdapter.fromJson(reader)
        7 -> passToken = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared throws missingProperty here. If a key appears twice, the
    // last value read wins because each branch simply overwrites its variable.
    return FinishWordSetBody(
        wordIDs = wordIDs ?: throw Util.missingProperty("wordIDs", "wordIDs", reader),
        total = total,
        errors = errors ?: throw Util.missingProperty("errors", "errors", reader),
        gameId = gameId ?: throw Util.missingProperty("gameId", "game_id", reader),
        captchaOutput = captchaOutput,
        genTime = genTime,
        lotNumber = lotNumber,
        passToken = passToken,
    )
  }

  public override fun toJson(writer: JsonWriter, value: FinishWordSetBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("wordIDs")
    nonNullStringAdapter.toJson(writer, value.wordIDs)
    writer.name("total")
    // Whether a null optional value is written as JSON null or left out depends on the writer's
    // serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.total)
    writer.name("errors")
    nonNullStringAdapter.toJson(writer, value.errors)
    writer.name("game_id")
    nonNullStringAdapter.toJson(writer, value.gameId)
    writer.name("captcha_output")
    nullableStringAdapter.toJson(writer, value.captchaOutput)
    writer.name("gen_time")
    nullableStringAdapter.toJson(writer, value.genTime)
    writer.name("lot_number")
    nullableStringAdapter.toJson(writer, value.lotNumber)
    writer.name("pass_token")
    nullableStringAdapter.toJson(writer, value.passToken)
    writer.endObject()
  }

  public override fun toString(): String =
      buildString {
        append("GeneratedJsonAdapter(").append("FinishWordSetBody").append(')')
      }
}
