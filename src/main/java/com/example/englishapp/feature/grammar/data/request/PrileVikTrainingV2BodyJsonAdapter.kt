/*
 * Converts PrileVikTrainingV2Body to and from JSON with eight keys. id, game_id, result and value
 * go through a non-null String adapter and must appear with non-null values. The four captcha keys
 * use a nullable String adapter and may be missing or null. fromJson gathers the fields in locals,
 * skips unknown keys and constructs the body after endObject. toJson writes all eight names in a
 * fixed order.
 */
package com.example.englishapp.feature.grammar.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "DEPRECATION_ERROR",
    "nothing_to_inline")
public class PrileVikTrainingV2BodyJsonAdapter(moshi: Moshi) :
        JsonAdapter<PrileVikTrainingV2Body>() {
  /**
   * Positions 0 to 7 here are the branch numbers in fromJson, so reordering the names requires
   * renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "game_id", "result",
      "value", "captcha_output", "gen_time", "lot_number", "pass_token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * This separate adapter is typed String?, so the four captcha fields can read and write JSON
   * null instead of failing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "captchaOutput")

  public override fun fromJson(reader: JsonReader): PrileVikTrainingV2Body {
    var id: String? = null
    var gameId: String? = null
    var result: String? = null
    var value: String? = null
    var captchaOutput: String? = null
    var genTime: String? = null
    var lotNumber: String? = null
    var passToken: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> gameId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameId",
            "game_id", reader)
        2 -> result = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
            "result", reader)
        3 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
            "value", reader)
        // There is no null check here: a null or absent captcha key leaves its local null, and the
        // constructor receives null for it.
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
    // Only the first four arguments throw when missing. For example, a body with just id, game_id,
    // result and value yields all four captcha fields as null.
    return PrileVikTrainingV2Body(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        gameId = gameId ?: throw Util.missingProperty("gameId", "game_id", reader),
        result = result ?: throw Util.missingProperty("result", "result", reader),
        value = value ?: throw Util.missingProperty("value__", "value", reader),
        captchaOutput = captchaOutput,
        genTime = genTime,
        lotNumber = lotNumber,
        passToken = passToken
    )
  }

  public override fun toJson(writer: JsonWriter, value: PrileVikTrainingV2Body?) {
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
    // Null captcha values go to the writer as nulls; whether their names are kept or dropped
    // follows the writer's serializeNulls setting.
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

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("EndGrammarTrainingV2Body").append(')')
  }
}
