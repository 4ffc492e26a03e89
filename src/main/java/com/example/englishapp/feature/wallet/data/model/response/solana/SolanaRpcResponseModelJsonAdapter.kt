/*
 * Converts JSON-RPC response objects with the keys jsonrpc, id and result to and from
 * SolanaRpcResponseModel<T>. The result payload goes through an adapter built for the one type
 * argument in types. fromJson records which keys it saw in a bitmask and uses the plain
 * constructor when all three appeared. Otherwise it uses a reflectively found defaults
 * constructor, cached after the first lookup.
 */
package com.example.englishapp.feature.wallet.data.model.response.solana

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class SolanaRpcResponseModelJsonAdapter<T>(
  moshi: Moshi,
  types: Array<out Type>
) : JsonAdapter<SolanaRpcResponseModel<T>>() {
  init {
    // Moshi passes the concrete type arguments of the requested parameterized type; exactly one is
    // needed because resultAdapter is built from types[0].
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  /**
   * selectName returns the index of the matched name in this list, so this order must match the 0,
   * 1 and 2 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("jsonrpc", "id", "result")

  private val jsonRpcAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "jsonRpc")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "id")

  private val resultAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "result")

  /**
   * Filled on the first read that lacks a key; Volatile makes the stored constructor visible
   * across threads, and a race only repeats the same lookup.
   */
  @Volatile
  private var cachedConstructor: Constructor<SolanaRpcResponseModel<T>>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SolanaRpcResponseModel").append(')') }

  override fun fromJson(reader: JsonReader): SolanaRpcResponseModel<T> {
    var jsonRpc: String? = null
    var id: Long? = null
    var result: T? = null
    // Starts with every bit set, and each key read clears its own bit (jsonrpc bit 0, id bit 1,
    // result bit 2); a bit still set marks an argument that takes its default. A key given as null
    // still clears its bit and passes null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
              jsonRpc = jsonRpcAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffffe.toInt()
          }
          1 -> {
              id = idAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffffd.toInt()
          }
          2 -> {
              result = resultAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffffb.toInt()
          }
          -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
          }
        }
    }
    reader.endObject()
    // With all three keys read, mask0 is 0xfffffff8; with only id and result it stays 0xfffffff9,
    // and bit 0 tells the defaults constructor to use the jsonRpc default.
    return if (mask0 == 0xfffffff8.toInt()) {
        // All parameters with defaults are set, invoke the constructor directly
        @Suppress("UNCHECKED_CAST")
        SolanaRpcResponseModel<T>(
            jsonRpc = jsonRpc,
            id = id,
            result = result
        )
    } else {
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        val localConstructor = this.cachedConstructor ?: (SolanaRpcResponseModel::class.java.getDeclaredConstructor(String::class.java, Long::class.javaObjectType, Any::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<SolanaRpcResponseModel<T>>).also { this.cachedConstructor = it }
        // The arguments follow the parameter order passed to getDeclaredConstructor, and the
        // trailing null fills the marker parameter.
        localConstructor.newInstance(
            jsonRpc,
            id,
            result,
            mask0,
            null
        )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SolanaRpcResponseModel<T>?) {
    requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("jsonrpc")
    jsonRpcAdapter.toJson(writer, value_.jsonRpc)
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("result")
    resultAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
