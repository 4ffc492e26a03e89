/*
 * Reads and writes GameRequestModel.SolroVelData, whose JSON form is an object with a single
 * integer "type". Parsing tracks in mask0 whether "type" was present. It builds the model either
 * directly or through a cached reflective constructor that lets the class supply its default.
 * Writing always emits "type".
 */
package com.example.englishapp.feature.grammar.game.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GameRequestModel_SolroVelDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GameRequestModel.SolroVelData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<GameRequestModel.SolroVelData>? = null

  override fun fromJson(reader: JsonReader): GameRequestModel.SolroVelData {
    var _reader = reader
    var type: Int? = 0
    _reader.beginObject()
    // Bit 0 is cleared once "type" is read; a set bit means the default value is used.
    var mask0 = -1
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> {
          // A JSON null for "type" throws rather than falling back to the default; only an absent
          // key uses the default.
          type = intAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("type", "type",
              _reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // Example: {} or {"other":5} leave mask0 at -1 and take the else branch; {"type":4} gives -2
    // and builds the model with 4.
    if (mask0 == 0xfffffffe.toInt()) {
      return GameRequestModel.SolroVelData(
          type = type as Int
      )
    } else {
      // With no payload, the looked-up signature is just (int, int mask,
      // DefaultConstructorMarker).
      val localConstructor: Constructor<GameRequestModel.SolroVelData> = this.constructorRef ?:
          GameRequestModel.SolroVelData::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          type,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: GameRequestModel.SolroVelData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    intAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("GameRequestModel.SolroVelData").append(')') }
}
