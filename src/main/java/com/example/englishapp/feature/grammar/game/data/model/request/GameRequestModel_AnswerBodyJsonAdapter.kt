/*
 * Converts GameRequestModel.AnswerBody to and from a JSON object with the keys i and answer.
 * Reading matches each key against a prepared option list, skips unknown keys, and throws if
 * either value is null or absent. Writing always emits both keys, i first.
 */
package com.example.englishapp.feature.grammar.game.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
  "DEPRECATION",
  "ArrayInDataClass",
  "EnumEntryName",
  "RedundantVisibilityModifier",
)
public class GameRequestModel_AnswerBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GameRequestModel.AnswerBody>() {
  /**
   * selectName returns the index in this list, so the order must match the 0 and 1 branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("i", "answer")

  /**
   * Uses the primitive int type, so a JSON null is returned as null and rejected instead of
   * becoming a default value.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "i")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "answer")

  public override fun fromJson(reader: JsonReader): GameRequestModel.AnswerBody {
    var i: Int? = null
    var answer: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails at once; a key that never appears is caught later, at
        // construction.
        0 -> i = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("i", "i", reader)
        1 -> answer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answer",
            "answer", reader)
        -1 -> { 
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: the first drops the name and the second drops its value, nested
          // content included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Property i is required, so an object like {"answer":"x"} throws missingProperty here.
    return GameRequestModel.AnswerBody(
        i = i ?: throw Util.missingProperty("i", "i", reader),
        answer = answer ?: throw Util.missingProperty("answer", "answer", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GameRequestModel.AnswerBody?) {
    // This adapter does not accept null; wrapping it with nullSafe gives JSON null output instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("i")
    intAdapter.toJson(writer, value_.i)
    writer.name("answer")
    stringAdapter.toJson(writer, value_.answer)
    writer.endObject()
  }

  /**
   * Capacity 49 is the exact length of the text: 21 + 27 + 1 characters.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("GameRequestModel.AnswerBody").append(')')
    }
}
