/*
 * Serializes SolanaRpcRequestModel as a JSON-RPC request object with the keys jsonrpc, id, method
 * and params. fromJson reads the keys in any order and skips unknown ones. It requires id, method
 * and params, but falls back to the default version when "jsonrpc" is missing. toJson always
 * writes all four keys, including the version. Params go through a List<Any> adapter, so each
 * element is written according to its runtime type.
 */
package com.example.englishapp.feature.wallet.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [SolanaRpcRequestModel].
 */
class SolanaRpcRequestModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SolanaRpcRequestModel>() {

    /**
     * Indexes 0 to 3 in fromJson follow this order: jsonrpc, id, method, params.
     */
    private val options = JsonReader.Options.of("jsonrpc", "id", "method", "params")

    /**
     * This String adapter is shared by the jsonrpc version and the method name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "jsonRpc")

    /**
     * id is read as a whole number, so a JSON value of 7 becomes 7L.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

    /**
     * List<Any> is built with Types.newParameterizedType so Moshi can look up an adapter for a
     * generic list. When reading, elements come back as Moshi's generic values, so a number param
     * such as 5 becomes the Double 5.0.
     */
    private val paramsAdapter: JsonAdapter<List<Any>> = moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(), "params")

    override fun fromJson(reader: JsonReader): SolanaRpcRequestModel {
        var jsonRpc: String? = null
        var id: Long? = null
        var method: String? = null
        var params: List<Any>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a null value still throws; only a missing key takes the
                // default.
                0 -> jsonRpc = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("jsonRpc", "jsonrpc", reader)
                1 -> id = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> method = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("method", "method", reader)
                // An empty array [] is accepted and gives an empty list; only null or a missing
                // key fails.
                3 -> params = paramsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("params", "params", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return SolanaRpcRequestModel(
            // A missing "jsonrpc" falls back to the model's default version.
            jsonRpc = jsonRpc ?: "2.0",
            id = id ?: throw Util.missingProperty("id", "id", reader),
            method = method ?: throw Util.missingProperty("method", "method", reader),
            params = params ?: throw Util.missingProperty("params", "params", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: SolanaRpcRequestModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The version is written even when it equals the default, so every request body carries
        // "jsonrpc".
        writer.name("jsonrpc")
        stringAdapter.toJson(writer, value.jsonRpc)
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("method")
        stringAdapter.toJson(writer, value.method)
        writer.name("params")
        paramsAdapter.toJson(writer, value.params)
        writer.endObject()
    }

    override fun toString(): String = buildString(capacity = 43) {
        append("GeneratedJsonAdapter(SolanaRpcRequestModel)")
    }
}
