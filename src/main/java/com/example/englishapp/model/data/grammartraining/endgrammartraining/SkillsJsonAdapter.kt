/*
 * Maps a Skills value to and from a JSON object holding grammar, listening, pronouncing and
 * vocabulary as integers. fromJson collects each field into a nullable local as its key appears
 * and skips unrecognised keys along with their values. After the closing brace it requires every
 * field. toJson writes all four keys in a fixed order.
 */
package com.example.englishapp.model.data.grammartraining.endgrammartraining

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SkillsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Skills>() {
  private val options: JsonReader.Options = JsonReader.Options.of("grammar", "listening",
      "pronouncing", "vocabulary")

  /**
   * One primitive int adapter is reused for all four fields, even though the lookup names only
   * grammar.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "grammar")

  override fun fromJson(reader: JsonReader): Skills {
    var grammar: Int? = null
    var listening: Int? = null
    var pronouncing: Int? = null
    var vocabulary: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a known key is rejected at once with unexpectedNull instead of leaving
        // the local unset, so a null value and an absent key produce different errors.
        0 -> grammar = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("grammar", "grammar",
            reader)
        1 -> listening = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listening",
            "listening", reader)
        2 -> pronouncing = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pronouncing",
            "pronouncing", reader)
        3 -> vocabulary = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vocabulary",
            "vocabulary", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Skills(
        grammar = grammar ?: throw Util.missingProperty("grammar", "grammar", reader),
        listening = listening ?: throw Util.missingProperty("listening", "listening", reader),
        pronouncing = pronouncing ?: throw Util.missingProperty("pronouncing", "pronouncing",
            reader),
        vocabulary = vocabulary ?: throw Util.missingProperty("vocabulary", "vocabulary", reader)
    )
  }

  /**
   * A null Skills cannot be written directly; callers that need to emit null must use a nullSafe
   * wrapper of this adapter.
   */
  override fun toJson(writer: JsonWriter, value: Skills?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("grammar")
    intAdapter.toJson(writer, value.grammar)
    writer.name("listening")
    intAdapter.toJson(writer, value.listening)
    writer.name("pronouncing")
    intAdapter.toJson(writer, value.pronouncing)
    writer.name("vocabulary")
    intAdapter.toJson(writer, value.vocabulary)
    writer.endObject()
  }

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Skills").append(')') }
}
