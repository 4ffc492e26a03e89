/*
 * Reads and writes GameRequestModel.AnswerData as a JSON object with an integer "type" and a
 * nested "payload", passing each value to an adapter obtained from the Moshi instance given to the
 * constructor. fromJson walks the object key by key and records in a bit mask whether "type" was
 * present. It then picks either the plain constructor or a reflective constructor that takes the
 * mask, caching that constructor in constructorRef after the first lookup. toJson writes both keys
 * in a fixed order. Payload is required in both directions, while an absent type falls back to the
 * class default.
 */
package com.example.englishapp.feature.grammar.game.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GameRequestModel_AnswerDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GameRequestModel.AnswerData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "payload")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "type")

  private val answerBodyAdapter: JsonAdapter<GameRequestModel.AnswerBody> =
      moshi.adapter(GameRequestModel.AnswerBody::class.java, emptySet(), "payload")

  @Volatile
  private var constructorRef: Constructor<GameRequestModel.AnswerData>? = null

  override fun fromJson(reader: JsonReader): GameRequestModel.AnswerData {
    var _reader = reader
    var type: Int? = 0
    _reader.beginObject()
    var payload: GameRequestModel.AnswerBody? = null
    // Bit 0 is cleared once "type" is read; a set bit means the default value is used.
    var mask0 = -1
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> {
          type = intAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("type", "type",
              _reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // A JSON null payload fails here at once, while an absent payload fails only after the
        // loop ends.
        1 -> payload = answerBodyAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("payload",
            "payload", _reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // Example: {"type":2,"payload":{...}} clears bit 0, so mask0 is -2 and the plain constructor
    // gets 2; {"payload":{...}} leaves mask0 at -1, so the else branch runs.
    if (mask0 == 0xfffffffe.toInt()) {
      return GameRequestModel.AnswerData(
          type = type as Int,
          payload = payload ?: throw Util.missingProperty("payload", "payload", _reader)
      )
    } else {
      val localConstructor: Constructor<GameRequestModel.AnswerData> = this.constructorRef ?:
          GameRequestModel.AnswerData::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          GameRequestModel.AnswerBody::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          type,
          payload ?: throw Util.missingProperty("payload", "payload", _reader),
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: GameRequestModel.AnswerData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    intAdapter.toJson(writer, value.type)
    writer.name("payload")
    answerBodyAdapter.toJson(writer, value.payload)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("GameRequestModel.AnswerData").append(')') }
}
