/*
 * Reads and writes GameRequestModel.HeartsData as a JSON object holding a single integer type.
 * type has a default value in the class, so a missing key is allowed. In that case fromJson builds
 * the object through the synthetic defaults constructor, looked up reflectively on first need and
 * cached in constructorRef. A type given as JSON null is rejected rather than defaulted.
 */
package com.example.englishapp.feature.grammar.game.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GameRequestModel_HeartsDataJsonAdapter(moshi: Moshi) : JsonAdapter<GameRequestModel.HeartsData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<GameRequestModel.HeartsData>? = null

  override fun fromJson(reader: JsonReader): GameRequestModel.HeartsData {
    var type: Int? = 0
    // Bit 0 stays set while type is unread; the check after endObject compares against -1 with
    // that bit cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GameRequestModel.HeartsData(
          type = type as Int
      )
    }
    // Reflectively invoke the synthetic defaults constructor.
    val localConstructor: Constructor<GameRequestModel.HeartsData> = this.constructorRef ?:
        GameRequestModel.HeartsData::class.java.getDeclaredConstructor(
        Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER
    ).also { this.constructorRef = it }
    // Reached for input such as {} or {"other":1}: mask0 is still -1, so the constructor applies
    // the class default to type and the placeholder 0 is discarded.
    return localConstructor.newInstance(
        type,
        mask0,
        null
    )
  }

  /**
   * Always writes the type key, even when its value equals the class default.
   */
  override fun toJson(writer: JsonWriter, value_: GameRequestModel.HeartsData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("GameRequestModel.HeartsData")
          .append(')') }
}
