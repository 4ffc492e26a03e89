/*
 * Converts GameResponseModel.GameResultBalance to and from a JSON object with the keys l and u,
 * each an optional float. A single nullable Float adapter handles both keys. A missing or null
 * value leaves the matching property null, so an absent key never causes an error. Key u is read
 * into ustar and stored in the property usdc, and toJson writes usdc back under u.
 */
package com.example.englishapp.feature.grammar.game.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class GameResponseModel_GameResultBalanceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GameResponseModel.GameResultBalance>() {
    private val options: JsonReader.Options = JsonReader.Options.of("l", "u")

    /**
     * Uses the boxed Float class so either key can hold JSON null.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "lstar")

    public override fun toString(): String = buildString(57) {
            append("GeneratedJsonAdapter(").append("GameResponseModel.GameResultBalance")
            append(')')
        }

    public override fun fromJson(reader: JsonReader): GameResponseModel.GameResultBalance {
        var lstar: Float? = null
        var ustar: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> lstar = nullableFloatAdapter.fromJson(reader)
                1 -> ustar = nullableFloatAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return GameResponseModel.GameResultBalance(
            lstar = lstar,
            usdc = ustar
        )
    }

    /**
     * Always writes both keys, l before u, including null values.
     */
    public override fun toJson(writer: JsonWriter, `value`: GameResponseModel.GameResultBalance?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("l")
        nullableFloatAdapter.toJson(writer, value.lstar)
        writer.name("u")
        nullableFloatAdapter.toJson(writer, value.usdc)
        writer.endObject()
    }
}
