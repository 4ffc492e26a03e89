/*
 * Maps a JSON object with one parsed key to DataInfoResponseModel, handing the inner object to the
 * BalanceInfoResponseModel adapter from Moshi. Other keys are skipped. A null parsed value and a
 * missing parsed key both throw JsonDataException.
 */
package com.example.englishapp.feature.wallet.data.model.response.solana

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class DataInfoResponseModelJsonAdapter(moshi: Moshi) : JsonAdapter<DataInfoResponseModel>() {
    val options: JsonReader.Options = JsonReader.Options.of("parsed")
    val parsedAdapter: JsonAdapter<BalanceInfoResponseModel> =
        moshi.adapter(BalanceInfoResponseModel::class.java, emptySet(), "parsed")

    override fun fromJson(reader: JsonReader): DataInfoResponseModel {
        var parsed: BalanceInfoResponseModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // With a single option, selectName returns 0 for parsed and -1 for everything else.
            when (reader.selectName(options)) {
                0 -> {
                    parsed = parsedAdapter.fromJson(reader)
                        ?: throw unexpectedNull("parsed", "parsed", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For the input {} the loop never sets parsed, so this throws missingProperty.
        return DataInfoResponseModel(
            parsed = parsed ?: throw missingProperty("parsed", "parsed", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DataInfoResponseModel?) {
        // Writing a null model throws NullPointerException; nullSafe() is the way to emit JSON
        // null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("parsed")
        parsedAdapter.toJson(writer, value.parsed)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DataInfoResponseModel)"
}
