/*
 * Converts a SkillsIncrease between a JSON object with four integer keys and the Kotlin value.
 * Keys may arrive in any order; each is read into a nullable local, and the object is built only
 * after the closing brace has been consumed. Both directions share one int adapter obtained from
 * the Moshi instance at construction. The options table fixes which index each key maps to.
 */
package com.example.englishapp.model.data.grammartraining.endgrammartraining

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SkillsIncreaseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SkillsIncrease>() {
  /**
   * selectName returns the position of a matched key in this list, so the when branches 0 to 3
   * depend on this order; any other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("grammar", "listening",
      "pronouncing", "vocabulary")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "grammar")

  override fun fromJson(reader: JsonReader): SkillsIncrease {
    var grammar: Int? = null
    var listening: Int? = null
    var pronouncing: Int? = null
    var vocabulary: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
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
    // Required keys are checked here, after endObject, so an object missing, say, vocabulary fails
    // only once it has been fully read; a key repeated in the input keeps its last value.
    return SkillsIncrease(
        grammar = grammar ?: throw Util.missingProperty("grammar", "grammar", reader),
        listening = listening ?: throw Util.missingProperty("listening", "listening", reader),
        pronouncing = pronouncing ?: throw Util.missingProperty("pronouncing", "pronouncing",
            reader),
        vocabulary = vocabulary ?: throw Util.missingProperty("vocabulary", "vocabulary", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SkillsIncrease?) {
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

  /**
   * Capacity 36 is the exact length: 21 characters of prefix, 14 for the type name and one closing
   * parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SkillsIncrease").append(')') }
}
