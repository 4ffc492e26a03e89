/*
 * Converts GameRequestModel.QuestionBody to and from a JSON object with an integer id and a type
 * of GameRequestModel.ExerciseType. The id goes through Moshi's Int adapter, and the type goes
 * through whatever adapter Moshi returns for ExerciseType at construction. Both keys are required
 * and must be non-null when reading, and both are always written.
 */
package com.example.englishapp.feature.grammar.game.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GameRequestModel_QuestionBodyJsonAdapter(moshi: Moshi) : JsonAdapter<GameRequestModel.QuestionBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val typeAdapter: JsonAdapter<GameRequestModel.ExerciseType> =
      moshi.adapter(GameRequestModel.ExerciseType::class.java, emptySet(), "type")

  override fun fromJson(reader: JsonReader): GameRequestModel.QuestionBody {
    // Both start null so that a missing key can be told apart from any real value, which is why
    // the Int result is held boxed here.
    var id: Int? = null
    var type: GameRequestModel.ExerciseType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"id":5}, the loop leaves type null and this throws missingProperty naming type. Extra
    // keys were skipped and never reach the constructor.
    return GameRequestModel.QuestionBody(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GameRequestModel.QuestionBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("GameRequestModel.QuestionBody")
          .append(')') }
}
