/*
 * Reads and writes MoonPayLinkRequestModel as a flat JSON object with four required keys. fromJson
 * matches each key against a fixed option list, decodes the value with the adapter for its type,
 * and skips unknown keys. After the object closes, any key that never appeared raises a
 * missing-property error. toJson writes all four keys in the same order as the option list.
 */
package com.example.englishapp.feature.wallet.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

/**
 * Moshi adapter for [MoonPayLinkRequestModel].
 */
class MoonPayLinkRequestModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MoonPayLinkRequestModel>() {

    /**
     * The order of these names fixes the indexes 0 to 3 used in fromJson, so reordering them means
     * changing the when branches too.
     */
    private val options = JsonReader.Options.of(
        "pubkey",
        "quoteCurrencyAmount",
        "defaultCurrencyCode",
        "showWalletAddressFrom",
    )

    /**
     * This one String adapter serves both publicKey and defaultCurrencyCode.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "publicKey")

    /**
     * BigDecimal keeps the decimal amount exactly as written, for example 12.50, without a Double
     * rounding step.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "quoteCurrencyAmount")

    /**
     * The primitive boolean type is requested here, while the JSON null case is handled by the
     * explicit throw in fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "showWalletAddressFrom")

    override fun fromJson(reader: JsonReader): MoonPayLinkRequestModel {
        var publicKey: String? = null
        var quoteCurrencyAmount: BigDecimal? = null
        var defaultCurrencyCode: String? = null
        var showWalletAddressFrom: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The error names both the Kotlin property and its JSON key, here "publicKey" and
                // "pubkey", so the two can be told apart.
                0 -> publicKey = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("publicKey", "pubkey", reader)
                1 -> quoteCurrencyAmount = bigDecimalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("quoteCurrencyAmount", "quoteCurrencyAmount", reader)
                2 -> defaultCurrencyCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("defaultCurrencyCode", "defaultCurrencyCode", reader)
                3 -> showWalletAddressFrom = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("showWalletAddressFrom", "showWalletAddressFrom", reader)
                -1 -> {
                    // Unknown keys are consumed whole, including nested objects or arrays, so
                    // extra server fields do not stop the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // None of the four fields has a default, so an object lacking, for example,
        // "defaultCurrencyCode" fails here after the whole object has been read.
        return MoonPayLinkRequestModel(
            publicKey = publicKey ?: throw Util.missingProperty("publicKey", "pubkey", reader),
            quoteCurrencyAmount = quoteCurrencyAmount ?: throw Util.missingProperty("quoteCurrencyAmount", "quoteCurrencyAmount", reader),
            defaultCurrencyCode = defaultCurrencyCode ?: throw Util.missingProperty("defaultCurrencyCode", "defaultCurrencyCode", reader),
            showWalletAddressFrom = showWalletAddressFrom ?: throw Util.missingProperty("showWalletAddressFrom", "showWalletAddressFrom", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: MoonPayLinkRequestModel?) {
        // A null model cannot be written directly; callers must go through nullSafe() to get a
        // JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pubkey")
        stringAdapter.toJson(writer, value.publicKey)
        writer.name("quoteCurrencyAmount")
        bigDecimalAdapter.toJson(writer, value.quoteCurrencyAmount)
        writer.name("defaultCurrencyCode")
        stringAdapter.toJson(writer, value.defaultCurrencyCode)
        writer.name("showWalletAddressFrom")
        booleanAdapter.toJson(writer, value.showWalletAddressFrom)
        writer.endObject()
    }

    override fun toString(): String = buildString(capacity = 45) {
        append("GeneratedJsonAdapter(MoonPayLinkRequestModel)")
    }
}
