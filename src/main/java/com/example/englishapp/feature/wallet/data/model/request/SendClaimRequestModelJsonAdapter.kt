/*
 * Reads and writes SendClaimRequestModel as a JSON object with the single required number key
 * "amount". fromJson reads "amount" through a primitive double adapter, ignores any other key, and
 * throws on a null or missing amount. toJson writes only that key.
 */
package com.example.englishapp.feature.wallet.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [SendClaimRequestModel].
 */
class SendClaimRequestModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SendClaimRequestModel>() {

    private val options = JsonReader.Options.of("amount")

    /**
     * Decoding a JSON integer such as 5 yields 5.0 as a Double.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "amount")

    override fun fromJson(reader: JsonReader): SendClaimRequestModel {
        var amount: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for "amount" is rejected right away rather than being
                // treated as missing.
                0 -> amount = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("amount", "amount", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reached only after the whole object is consumed, so {} fails here with a missing
        // "amount".
        return SendClaimRequestModel(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: SendClaimRequestModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        doubleAdapter.toJson(writer, value.amount)
        writer.endObject()
    }

    override fun toString(): String = buildString(capacity = 43) {
        append("GeneratedJsonAdapter(SendClaimRequestModel)")
    }
}
