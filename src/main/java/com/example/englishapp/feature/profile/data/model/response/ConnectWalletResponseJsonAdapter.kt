/*
 * Converts ConnectWalletResponse to and from a JSON object with one string field, handing the
 * string itself to an adapter taken from the supplied Moshi instance. Reading matches field names
 * against a prebuilt options table, skips unknown fields, and fails with a Moshi error if
 * walletPublicKey is null or absent. Writing emits exactly that one field, and a null value
 * throws.
 */
package com.example.englishapp.feature.profile.data.model.response

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

class ConnectWalletResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ConnectWalletResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("walletPublicKey")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "walletPublicKey"
    )

    override fun toString(): String =
        buildString(43) { append("GeneratedJsonAdapter").append('(').append("ConnectWalletResponse").append(')') }

    override fun fromJson(reader: JsonReader): ConnectWalletResponse {
        var walletPublicKeyValue: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is rejected here instead of being stored, because the property is
                // non-null; if the name appears twice, the later value wins.
                0 -> walletPublicKeyValue = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("walletPublicKey", "walletPublicKey", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only after endObject, once every field has been seen.
        return ConnectWalletResponse(
            walletPublicKey = walletPublicKeyValue ?: throw Util.missingProperty("walletPublicKey", "walletPublicKey", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConnectWalletResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("walletPublicKey")
        stringAdapter.toJson(writer, value_.walletPublicKey)
        writer.endObject()
    }
}
