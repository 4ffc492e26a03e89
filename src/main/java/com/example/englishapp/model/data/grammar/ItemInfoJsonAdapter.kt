/*
 * Converts a JSON object with the keys content, header and type to and from ItemInfo, using Moshi
 * streaming calls. Only type is required; content and header are read without checks and may be
 * null. toJson writes the three keys back in the same order and under the same names.
 */
package com.example.englishapp.model.data.grammar

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
class ItemInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ItemInfo>() {
    /**
     * The [options][JsonReader.Options] for the non-transient properties of the target
     * class.
     */
    val optionNames: JsonReader.Options = JsonReader.Options.of("content", "header", "type")

    /**
     * The element type Any yields generic JSON values from Moshi's object adapter, such as maps,
     * lists, strings, doubles and booleans. The JSON key is content, while the property is
     * contents.
     */
    val contentsAdapter: JsonAdapter<List<Any>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Any::class.java
        ), emptySet(), "contents"
    )

    val headerAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(), "header"
        )

    val typeAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "typeString")

    override fun fromJson(reader: JsonReader): ItemInfo {
        reader.beginObject()
        var contents: List<Any>? = null
        var header: String? = null
        var typeString: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(optionNames)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown key's value is consumed so the next selectName reads the
                    // following name.
                    reader.skipValue()
                }

                0 -> contents = contentsAdapter.fromJson(reader)
                1 -> header = headerAdapter.fromJson(reader)
                // type is the only guarded field: an explicit null throws here, and an absent key
                // throws after the loop.
                2 -> typeString = typeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "typeString", "type", reader
                    )
            }
        }
        reader.endObject()
        if (typeString == null) {
            throw Util.missingProperty(
                "typeString", "type", reader
            )
        }
        // contents and header are passed in as read, null when absent.
        return ItemInfo(contents = contents, header = header, typeString = typeString)
    }

    override fun toJson(writer: JsonWriter, value_: ItemInfo?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("content")
        contentsAdapter.toJson(writer, value_.contents)
        writer.name("header")
        headerAdapter.toJson(writer, value_.header)
        writer.name("type")
        typeAdapter.toJson(writer, value_.typeString)
        writer.endObject()
    }

    /**
     * 30 is the exact length: 21 for "GeneratedJsonAdapter(", 8 for "ItemInfo" and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("ItemInfo").append(')')
    }
}
