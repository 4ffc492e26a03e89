/*
 * Converts GrammarDataItemInfo to and from a JSON object with keys header, items and title, all of
 * them required. fromJson collects values into nullable locals while it scans the keys and builds
 * the object only after the closing brace, so a JSON null fails at once while a missing key fails
 * at the end.
 */
package com.example.englishapp.model.data.grammar

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GrammarDataItemInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GrammarDataItemInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("header", "items", "title")

    /**
     * A single string adapter serves both header and title.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "header")

    /**
     * Builds the List<ItemInfo> type so that Moshi supplies a list adapter, which delegates each
     * element to whatever adapter it holds for ItemInfo.
     */
    private val itemsAdapter: JsonAdapter<List<ItemInfo>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, ItemInfo::class.java
        ), emptySet(), "items"
    )
    override fun toString(): String = "GeneratedJsonAdapter(GrammarDataItemInfo)"
    override fun fromJson(reader: JsonReader): GrammarDataItemInfo {
        var header_: String? = null
        var items_: List<ItemInfo>? = null
        var title_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present but holds JSON null throws here through
                // Util.unexpectedNull instead of storing null.
                0 -> header_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "header_", "header", reader
                )

                1 -> items_ = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "items", "items", reader
                )

                2 -> title_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title", "title", reader
                )

                -1 -> {
                    // Unknown key: skip its name and value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so {"header":"A","items":[]} gets this
        // far and then throws for the missing title.
        return GrammarDataItemInfo(
            header = header_ ?: throw Util.missingProperty("header_", "header", reader),
            items = items_ ?: throw Util.missingProperty("items", "items", reader),
            title = title_ ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GrammarDataItemInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("header")
        stringAdapter.toJson(writer, value_.header)
        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
