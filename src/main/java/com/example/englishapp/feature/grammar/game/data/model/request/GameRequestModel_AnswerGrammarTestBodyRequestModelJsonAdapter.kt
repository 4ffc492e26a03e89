/*
 * Converts GameRequestModel.AnswerGrammarTestBodyRequestModel to and from a one-key JSON object
 * whose key "a" carries the answer property, read and written through a String adapter from Moshi.
 */
package com.example.englishapp.feature.grammar.game.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GameRequestModel_AnswerGrammarTestBodyRequestModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GameRequestModel.AnswerGrammarTestBodyRequestModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("a")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "answer")

  override fun fromJson(reader: JsonReader): GameRequestModel.AnswerGrammarTestBodyRequestModel {
    var _reader = reader
    _reader.beginObject()
    var answer: String? = null
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        // If "a" repeats, only the last value is kept; an explicit null throws at once as an
        // unexpected null.
        0 -> answer = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("answer", "a",
            _reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // An object without "a", including an empty one, fails here with a missing-property error
    // rather than producing a model with no answer.
    return GameRequestModel.AnswerGrammarTestBodyRequestModel(
        answer = answer ?: throw Util.missingProperty("answer", "a", _reader)
    )
  }

  override
      fun toJson(writer: JsonWriter, value: GameRequestModel.AnswerGrammarTestBodyRequestModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The property is always written under "a", the only name fromJson accepts, so a written
    // object reads back unchanged.
    writer.name("a")
    stringAdapter.toJson(writer, value.answer)
    writer.endObject()
  }

  override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("GameRequestModel.AnswerGrammarTestBodyRequestModel").append(')') }
}
