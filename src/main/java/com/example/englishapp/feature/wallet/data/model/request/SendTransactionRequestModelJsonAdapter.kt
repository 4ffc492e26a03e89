/*
 * Converts SendTransactionRequestModel to and from a JSON object whose only required key is the
 * snake_case "encoded_transaction". fromJson maps that key to the camelCase property, skips
 * unrelated keys, and throws on a null or absent value. toJson writes the string back under the
 * same snake_case key.
 */
package com.example.englishapp.feature.wallet.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [SendTransactionRequestModel].
 */
class SendTransactionRequestModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SendTransactionRequestModel>() {

    /**
     * The JSON key is snake_case while the Kotlin property is camelCase, so this list must keep
     * the JSON spelling.
     */
    private val options = JsonReader.Options.of("encoded_transaction")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "encodedTransaction")

    override fun fromJson(reader: JsonReader): SendTransactionRequestModel {
        var encodedTransaction: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error messages carry both names, "encodedTransaction" and "encoded_transaction",
                // to point at the property and at the raw key.
                0 -> encodedTransaction = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "encodedTransaction",
                        "encoded_transaction",
                        reader,
                    )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only an object that contains the key yields a model; an empty string value is still
        // accepted as present.
        return SendTransactionRequestModel(
            encodedTransaction = encodedTransaction
                ?: throw Util.missingProperty(
                    "encodedTransaction",
                    "encoded_transaction",
                    reader,
                ),
        )
    }

    override fun toJson(writer: JsonWriter, value: SendTransactionRequestModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The key written is the snake_case JSON name, which matches what fromJson expects on the
        // way back.
        writer.beginObject()
        writer.name("encoded_transaction")
        stringAdapter.toJson(writer, value.encodedTransaction)
        writer.endObject()
    }

    override fun toString(): String = buildString(capacity = 49) {
        append("GeneratedJsonAdapter(SendTransactionRequestModel)")
    }
}
