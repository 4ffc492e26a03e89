/*
 * Converts between JSON and RestoreBody. fromJson reads amount and type, skips unknown names, and
 * tracks in a bit mask whether type appeared; if it did, the normal constructor is called,
 * otherwise Kotlin's synthetic defaults constructor is called through reflection so type gets its
 * declared default. toJson always writes both fields.
 */
package com.example.englishapp.feature.wordset.restore.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RestoreBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RestoreBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  @Volatile
  private var constructorRef: Constructor<RestoreBody>? = null

  public override fun fromJson(reader: JsonReader): RestoreBody {
    var amount: Int? = null
    var type: String? = null
    // All bits set means apply the default to every parameter that has one; bit 1, value 2,
    // belongs to type, the second parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
            reader)
        1 -> {
          // Clearing bit 1 turns -1 into -3, the value checked after the loop; an explicit null
          // type still fails rather than falling back to the default.
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
          // Mark "type" as present so its default is not applied
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // mask0 can only be -1 or -3, and -3 means type was read, so the cast cannot fail. Example:
    // amount 5 with type x gives -3 and a direct call; amount 5 alone leaves -1 and takes the
    // reflection path, giving type wordset.
    if (mask0 == -3) {
      // Every parameter with a default was read, call the constructor directly
      return RestoreBody(
          amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
          type = type as String
      )
    } else {
      // Call the synthetic defaults constructor through reflection
      val localConstructor: Constructor<RestoreBody> = this.constructorRef
          ?: RestoreBody::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Arguments follow the synthetic signature: both properties, the mask telling it which
      // defaults to apply, and a null marker; a null type is replaced by its default because its
      // mask bit is set. A missing amount fails on either path.
      return localConstructor.newInstance(
          amount ?: throw Util.missingProperty("amount", "amount", reader),
          type,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: RestoreBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    intAdapter.toJson(writer, value_.amount)
    // type is written even when it equals the default, so the output always holds both keys.
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("RestoreBody").append(')') }
}
