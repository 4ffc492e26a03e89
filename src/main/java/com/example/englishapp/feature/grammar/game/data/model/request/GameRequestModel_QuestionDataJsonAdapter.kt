/*
 * Reads and writes GameRequestModel.QuestionData, a JSON object with an integer type and a payload
 * object decoded by the QuestionBody adapter. Only type has a default in the class, so fromJson
 * records its presence in a bit mask. If type is present, the plain constructor is used; if it is
 * absent, the synthetic defaults constructor is invoked by reflection and cached in
 * constructorRef. payload is required on both paths, and toJson writes both keys in a fixed order.
 */
package com.example.englishapp.feature.grammar.game.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GameRequestModel_QuestionDataJsonAdapter(moshi: Moshi) : JsonAdapter<GameRequestModel.QuestionData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "payload")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "type")

  private val bodyAdapter: JsonAdapter<GameRequestModel.QuestionBody> =
      moshi.adapter(GameRequestModel.QuestionBody::class.java, emptySet(), "payload")

  @Volatile
  private var constructorRef: Constructor<GameRequestModel.QuestionData>? = null

  override fun fromJson(reader: JsonReader): GameRequestModel.QuestionData {
    var type: Int? = 0
    var payload: GameRequestModel.QuestionBody? = null
    // Each bit stands for one defaulted parameter; only bit 0, for type, is used, and it is
    // cleared when that key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // A nested failure, such as a payload missing id, propagates out of this call before the
          // outer object is finished.
          payload = bodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload", "payload",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"type":1,"payload":{...}} clears bit 0, making the mask -2 and selecting the
    // direct call; omitting type keeps the mask at -1.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GameRequestModel.QuestionData(
          type = type as Int,
          payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
      )
    }
    // Reflectively invoke the synthetic defaults constructor.
    val localConstructor: Constructor<GameRequestModel.QuestionData> = this.constructorRef ?:
        GameRequestModel.QuestionData::class.java.getDeclaredConstructor(
        Int::class.javaPrimitiveType,
        GameRequestModel.QuestionBody::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER
    ).also { this.constructorRef = it }
    // Passing mask -1 with the placeholder 0 makes the constructor substitute the class default
    // for type; null fills the marker slot that the constructor signature requires.
    return localConstructor.newInstance(
        type,
        payload ?: throw Util.missingProperty("payload", "payload", reader),
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: GameRequestModel.QuestionData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.name("payload")
    bodyAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }

  /**
   * Capacity 51 is the 21-character prefix, plus the 29-character type name, plus the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("GameRequestModel.QuestionData")
          .append(')') }
}
