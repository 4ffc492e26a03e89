/*
 * Converts BalanceInfoResponseModel to and from JSON by handing info to the
 * TokenBalanceResponseModel adapter that Moshi supplies and type to the String adapter. fromJson
 * gathers both keys in any order and builds the model only after the object ends. toJson writes
 * info and then type.
 */
package com.example.englishapp.feature.wallet.data.model.response.solana

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class BalanceInfoResponseModelJsonAdapter(moshi: Moshi) : JsonAdapter<BalanceInfoResponseModel>() {
    /**
     * selectName yields 0 for info, 1 for type and -1 for any other key.
     */
    val options: JsonReader.Options = JsonReader.Options.of("info", "type")
    val infoAdapter: JsonAdapter<TokenBalanceResponseModel> =
        moshi.adapter(TokenBalanceResponseModel::class.java, emptySet(), "info")
    val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): BalanceInfoResponseModel {
        var info: TokenBalanceResponseModel? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A later duplicate key replaces the earlier value, and a key whose value is JSON null
            // throws at once.
            when (reader.selectName(options)) {
                0 -> {
                    info = infoAdapter.fromJson(reader)
                        ?: throw unexpectedNull("info", "info", reader)
                }
                1 -> {
                    type = typeAdapter.fromJson(reader)
                        ?: throw unexpectedNull("type", "type", reader)
                }
                -1 -> {
                    // Skipping both the name and its value keeps the reader positioned at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent info or type throws missingProperty here, so both keys are required.
        return BalanceInfoResponseModel(
            info = info ?: throw missingProperty("info", "info", reader),
            type = type ?: throw missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BalanceInfoResponseModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("info")
        infoAdapter.toJson(writer, value.info)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BalanceInfoResponseModel)"
}
