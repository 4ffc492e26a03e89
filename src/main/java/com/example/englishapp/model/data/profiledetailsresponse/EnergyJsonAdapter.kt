/*
 * Translates Energy to and from JSON, where four integer keys are required and full_at is
 * optional. fromJson tracks whether full_at appeared through a bit mask. Based on that mask it
 * either calls the primary constructor or reflectively calls the Kotlin defaults constructor,
 * which is looked up once and cached in constructorRef. toJson always writes all five keys, with
 * full_at as JSON null when fullAt is null.
 */
package com.example.englishapp.model.data.profiledetailsresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EnergyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Energy>() {
  private val options: JsonReader.Options = JsonReader.Options.of("new_at", "now", "updated_at",
      "value", "full_at")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "new_at")

  /**
   * The boxed Long type lets a JSON null for full_at be accepted and stored as a null fullAt
   * rather than rejected.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "fullAt")

  /**
   * Volatile so that a constructor cached by one thread is visible to others; a race only repeats
   * the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Energy>? = null

  override fun fromJson(reader: JsonReader): Energy {
    var newAt: Int? = null
    var now: Int? = null
    var updatedAt: Int? = null
    var value: Int? = null
    var fullAt: Long? = null
    reader.beginObject()
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> newAt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("new_at", "new_at",
            reader)
        1 -> now = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("now", "now", reader)
        2 -> updatedAt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updated_at",
            "updated_at", reader)
        3 -> value = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        4 -> {
          fullAt = longAdapter.fromJson(reader)
          // Bit 4 stands for the fifth constructor parameter, fullAt; clearing it records that the
          // value came from JSON, even if that value was null.
          mask0 = mask0 and 0x00000010.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // mask0 starts as -1 with every bit set; if full_at was read, it becomes -1 with 0x10 cleared,
    // which is 0xffffffef, so this branch runs exactly when the key appeared.
    if (mask0 == 0xffffffef.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Energy(
          new_at = newAt ?: throw Util.missingProperty("new_at", "new_at", reader),
          now = now ?: throw Util.missingProperty("now", "now", reader),
          updated_at = updatedAt ?: throw Util.missingProperty("updated_at", "updated_at", reader),
          value = value ?: throw Util.missingProperty("value__", "value", reader),
          fullAt = fullAt
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Energy> = this.constructorRef ?:
          Energy::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Long::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // A set bit in mask0 tells the defaults constructor to substitute fullAt's default, so an
      // absent full_at yields null; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          newAt ?: throw Util.missingProperty("new_at", "new_at", reader),
          now ?: throw Util.missingProperty("now", "now", reader),
          updatedAt ?: throw Util.missingProperty("updated_at", "updated_at", reader),
          value ?: throw Util.missingProperty("value__", "value", reader),
          fullAt,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Energy?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("new_at")
    intAdapter.toJson(writer, value.new_at)
    writer.name("now")
    intAdapter.toJson(writer, value.now)
    writer.name("updated_at")
    intAdapter.toJson(writer, value.updated_at)
    writer.name("value")
    intAdapter.toJson(writer, value.value)
    writer.name("full_at")
    longAdapter.toJson(writer, value.fullAt)
    writer.endObject()
  }

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Energy").append(')') }
}
