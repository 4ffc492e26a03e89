/*
 * Maps a JSON object with a latest_blockhash string to LatestBlockhashResponseModel and back,
 * using the String adapter from the given Moshi. fromJson skips unrecognised keys and requires the
 * string. A JSON null throws during the loop, and a missing key throws after the object closes.
 * toJson rejects a null model and writes the single key.
 */
package com.example.englishapp.feature.wallet.data.model.response

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
internal class LatestBlockhashResponseModelJsonAdapter(moshi: Moshi):
    JsonAdapter<LatestBlockhashResponseModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("latest_blockhash")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "latestBlockhash")

    /**
     * Capacity 50 covers the 21-character prefix, the 28-character class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(capacity = 50) {
        append("GeneratedJsonAdapter").append('(').
		append("LatestBlockhashResponseModel").append(')') }

    override fun fromJson(reader: JsonReader): LatestBlockhashResponseModel {
        // Starts null so an absent key is detectable once reading ends.
        var latestBlockhash: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // When the key appears more than once, the last value wins.
                0 -> latestBlockhash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latestBlockhash",
                    "latest_blockhash", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LatestBlockhashResponseModel(
            latestBlockhash = latestBlockhash ?: throw
            Util.missingProperty("latestBlockhash", "latest_blockhash", reader)
        )
    }

    override fun toJson(writer: JsonWriter, `value`: LatestBlockhashResponseModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Must match the @Json name so the output reads back with this adapter.
        writer.name("latest_blockhash")
        stringAdapter.toJson(writer, value.latestBlockhash)
        writer.endObject()
    }
}
