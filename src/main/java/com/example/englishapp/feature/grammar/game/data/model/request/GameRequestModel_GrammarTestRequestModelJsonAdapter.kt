/*
 * Reads and writes GameRequestModel.GrammarTestRequestModel as a JSON object with an integer type
 * and a nested payload object, handing the payload to the Moshi adapter for
 * GrammarTestBodyRequestModel. Because type has a Kotlin default value and payload does not,
 * fromJson records in a bit mask whether type was present. It then picks between the ordinary
 * constructor and the synthetic one that fills in defaults. That synthetic constructor is looked
 * up by reflection on first need and cached in constructorRef.
 */
package com.example.englishapp.feature.grammar.game.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GameRequestModel_GrammarTestRequestModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<GameRequestModel.GrammarTestRequestModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "payload")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "type")

  private val bodyAdapter: JsonAdapter<GameRequestModel.GrammarTestBodyRequestModel> =
      moshi.adapter(GameRequestModel.GrammarTestBodyRequestModel::class.java, emptySet(), "payload")

  @Volatile
  private var constructorRef: Constructor<GameRequestModel.GrammarTestRequestModel>? = null

  override fun fromJson(reader: JsonReader): GameRequestModel.GrammarTestRequestModel {
    // Starts at 0 only as a placeholder of the right type; when type is absent, the mask tells the
    // constructor to ignore this value and use the class default.
    var type: Int? = 0
    var payload: GameRequestModel.GrammarTestBodyRequestModel? = null
    // All bits set means every defaulted parameter is still missing; clearing bit 0 records that
    // type was read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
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
    // 0xfffffffe is -1 with bit 0 cleared, so this holds exactly when type was read, as in
    // {"type":2,"payload":{...}}. With only {"payload":{...}}, the mask stays -1 and control falls
    // to the reflective path.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GameRequestModel.GrammarTestRequestModel(
          type = type as Int,
          payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
      )
    }
    // Reflectively invoke the synthetic defaults constructor.
    val localConstructor: Constructor<GameRequestModel.GrammarTestRequestModel> = this.constructorRef ?:
        GameRequestModel.GrammarTestRequestModel::class.java.getDeclaredConstructor(
        Int::class.javaPrimitiveType,
        GameRequestModel.GrammarTestBodyRequestModel::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER
    ).also { this.constructorRef = it }
    // Arguments match the lookup above: the two properties, the mask whose set bit 0 marks type as
    // defaulted, and null for the marker parameter. payload is still required on this path.
    return localConstructor.newInstance(
        type,
        payload ?: throw Util.missingProperty("payload", "payload", reader),
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: GameRequestModel.GrammarTestRequestModel?) {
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

  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("GameRequestModel.GrammarTestRequestModel")
          .append(')') }
}
