/*
 * Reads and writes ConnectWalletBody as a JSON object with keys email, signature and
 * walletPublicKey, all three strings going through one Moshi string adapter. fromJson collects
 * values in any key order and builds the body only after endObject, while toJson writes the three
 * keys in a fixed order.
 */
package com.example.englishapp.feature.profile.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConnectWalletBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ConnectWalletBody>() {

    /**
     * selectName maps email to 0, signature to 1, walletPublicKey to 2 and anything else to -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "signature", "walletPublicKey")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    override fun fromJson(reader: JsonReader): ConnectWalletBody {
        reader.beginObject()
        var email: String? = null
        var signature: String? = null
        var walletPublicKey: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each key must carry a non-null string: a null throws at once, and a duplicate
                // key keeps its last value.
                0 -> email = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("email", "email", reader)
                1 -> signature = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("signature", "signature", reader)
                2 -> walletPublicKey = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("walletPublicKey", "walletPublicKey", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so if several keys are absent, the error names the
        // first one checked: email, then signature, then walletPublicKey.
        return ConnectWalletBody(
            email ?: throw Util.missingProperty("email", "email", reader),
            signature ?: throw Util.missingProperty("signature", "signature", reader),
            walletPublicKey ?: throw Util.missingProperty("walletPublicKey", "walletPublicKey", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConnectWalletBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("signature")
        stringAdapter.toJson(writer, value_.signature)
        writer.name("walletPublicKey")
        stringAdapter.toJson(writer, value_.walletPublicKey)
        writer.endObject()
    }

    /**
     * Capacity 39 matches the appended text: 21 characters of prefix, 17 of type name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(ConnectWalletBody)")
    }
}
