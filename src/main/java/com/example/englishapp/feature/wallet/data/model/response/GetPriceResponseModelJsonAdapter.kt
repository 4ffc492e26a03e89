/*
 * Reads and writes GetPriceResponseModel as a JSON object with a single numeric price key, using
 * the primitive double adapter from Moshi. Unknown keys are skipped. A null price, or a missing
 * price key, makes fromJson throw, since the model has no default.
 */
package com.example.englishapp.feature.wallet.data.model.response

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
internal class GetPriceResponseModelJsonAdapter(moshi: Moshi) : JsonAdapter<GetPriceResponseModel>
    () {
    private val options: JsonReader.Options = JsonReader.Options.of("price")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(java.lang.Double.TYPE,
        emptySet(), "price")

    /**
     * Capacity 43 is the exact length: 21 characters for the prefix and its parenthesis, 21 for
     * the class name, and one for the closing parenthesis.
     */
    override fun toString(): String = buildString(capacity = 43) {
        append("GeneratedJsonAdapter").append('(').
		append("GetPriceResponseModel").append(')') }

    override fun fromJson(reader: JsonReader): GetPriceResponseModel {
        // Nullable so that a key never seen can be told apart from one that was read; the check
        // happens after endObject.
        var price: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> price = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
                    "price", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetPriceResponseModel(
            price = price ?: throw Util.missingProperty("price", "price", reader)
        )
    }

    override fun toJson(writer: JsonWriter, `value`: GetPriceResponseModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("price")
        doubleAdapter.toJson(writer, value.price)
        writer.endObject()
    }
}
