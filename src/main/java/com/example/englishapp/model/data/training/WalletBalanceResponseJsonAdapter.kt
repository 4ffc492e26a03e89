/*
 * Reads and writes WalletBalanceResponse as a JSON object with optional lstar and usdc numbers,
 * sharing one nullable Float adapter for both. fromJson never throws for a missing or null key:
 * the local simply stays null and is passed on, so {} yields both balances null.
 */
package com.example.englishapp.model.data.training

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WalletBalanceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WalletBalanceResponse>() {

    /**
     * Index 0 selects lstar and index 1 selects usdc, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lstar", "usdc")

    /**
     * The boxed Float type accepts JSON null, and this one adapter serves both keys even though it
     * is requested under the name lstar.
     */
    private val floatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "lstar")

    override fun fromJson(reader: JsonReader): WalletBalanceResponse {
        reader.beginObject()
        var lstar: Float? = null
        var usdc: Float? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> lstar = floatAdapter.fromJson(reader)
                1 -> usdc = floatAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WalletBalanceResponse(lstar, usdc)
    }

    override fun toJson(writer: JsonWriter, value: WalletBalanceResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lstar")
        floatAdapter.toJson(writer, value.lstar)
        writer.name("usdc")
        floatAdapter.toJson(writer, value.usdc)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "WalletBalanceResponse" + ")"
    }
}
