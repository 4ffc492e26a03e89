/*
 * Converts objects with a single value key to and from SolanaRpcResultResponseModel<T>. The value
 * goes through an adapter for the one type argument Moshi supplies. Keys other than value are
 * skipped. A one-bit mask picks the direct constructor when value was read, or else the cached
 * reflective defaults constructor.
 */
package com.example.englishapp.feature.wallet.data.model.response.solana

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class SolanaRpcResultResponseModelJsonAdapter<T>(
  moshi: Moshi,
  types: Array<out Type>
) : JsonAdapter<SolanaRpcResultResponseModel<T>>() {
  init {
    // Exactly one type argument is required because valueAdapter is built from types[0].
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val valueAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "value")

  @Volatile
  private var cachedConstructor: Constructor<SolanaRpcResultResponseModel<T>>? = null

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("SolanaRpcResultResponseModel").append(')') }

  override fun fromJson(reader: JsonReader): SolanaRpcResultResponseModel<T> {
    var value: T? = null
    // Bit 0 is cleared only when the value key is read, even if its JSON value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
              value = valueAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffffe.toInt()
          }
          -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
          }
        }
    }
    reader.endObject()
    // 0xfffffffe means value was present. When value is absent, mask0 stays -1, and the defaults
    // constructor supplies the declared default, which is null. A missing key and an explicit null
    // therefore both give value == null.
    return if (mask0 == 0xfffffffe.toInt()) {
        // All parameters with defaults are set, invoke the constructor directly
        @Suppress("UNCHECKED_CAST")
        SolanaRpcResultResponseModel<T>(
            value = value
        )
    } else {
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        val localConstructor = this.cachedConstructor ?: (SolanaRpcResultResponseModel::class.java.getDeclaredConstructor(Any::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<SolanaRpcResultResponseModel<T>>).also { this.cachedConstructor = it }
        // The arguments are the value, the mask that marks which parameters take defaults, and
        // null for the marker parameter.
        localConstructor.newInstance(
            value,
            mask0,
            null
        )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SolanaRpcResultResponseModel<T>?) {
    requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("value")
    valueAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
