/*
 * Converts CharacterPurchasedRequestModel to and from a JSON object with one string key, "nft",
 * using Moshi's streaming reader and writer. fromJson walks the object key by key, keeps the value
 * of "nft", skips every other key, and throws if "nft" is absent or null. toJson writes that
 * single key back. The String adapter is resolved once when the adapter is built and is reused for
 * each read and write.
 */
package com.example.englishapp.feature.wallet.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [CharacterPurchasedRequestModel].
 */
internal class CharacterPurchasedRequestModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CharacterPurchasedRequestModel>() {

    /**
     * selectName returns the index of a matching key in this list, so "nft" gives 0; any other key
     * gives -1.
     */
    private val options = JsonReader.Options.of("nft")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "nft")

    override fun fromJson(reader: JsonReader): CharacterPurchasedRequestModel {
        var nft: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "nft" appears twice, the later value overwrites the earlier one.
                0 -> nft = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("nft", "nft", reader)
                -1 -> {
                    // Both calls are needed, so for {"x":1,"nft":"a"} the key "x" and its value
                    // are passed over before "nft" is read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return CharacterPurchasedRequestModel(
            nft = nft ?: throw Util.missingProperty("nft", "nft", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CharacterPurchasedRequestModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nft")
        stringAdapter.toJson(writer, value.nft)
        writer.endObject()
    }

    /**
     * The capacity of 52 is the exact length of the appended text.
     */
    override fun toString(): String = buildString(capacity = 52) {
        append("GeneratedJsonAdapter(CharacterPurchasedRequestModel)")
    }
}
